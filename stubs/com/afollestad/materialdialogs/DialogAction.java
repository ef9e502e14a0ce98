// Stand-in: the dialog library's button enum.
package com.afollestad.materialdialogs;

/**
 * Lacks the library's NEUTRAL constant.
 */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
