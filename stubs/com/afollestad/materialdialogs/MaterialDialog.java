// Stand-in: a small dialog library, built on the framework's AlertDialog (the served Java version of
// that library needs the old support library).
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

/**
 * Extends the framework AlertDialog, so getButton takes AlertDialog.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. In the library the dialog is not an AlertDialog, and its getButton takes a
 * DialogAction.
 */
public class MaterialDialog extends AlertDialog {
    private View customView;

    MaterialDialog(Context context) {
        super(context);
    }

    /** The custom view, inflated when the dialog is built. */
    public View getCustomView() {
        return customView;
    }

    /** Called when a button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final MaterialDialog dialog;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback positiveCallback;
        private SingleButtonCallback negativeCallback;

        public Builder(Context context) {
            dialog = new MaterialDialog(context);
        }

        public Builder title(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            View view = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
            dialog.customView = view;
            if (wrapInScrollView) {
                ScrollView scroll = new ScrollView(dialog.getContext());
                scroll.addView(view);
                view = scroll;
            }
            dialog.setView(view);
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /** The callback of the positive button. */
        public Builder onPositive(SingleButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        /** The callback of the negative button. */
        public Builder onNegative(SingleButtonCallback callback) {
            this.negativeCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            button(BUTTON_POSITIVE, positiveText, positiveCallback, DialogAction.POSITIVE);
            button(BUTTON_NEGATIVE, negativeText, negativeCallback, DialogAction.NEGATIVE);
            return dialog;
        }

        private void button(int which, CharSequence text, SingleButtonCallback callback, DialogAction action) {
            if (text != null) {
                dialog.setButton(which, text, (DialogInterface di, int w) -> {
                    if (callback != null) {
                        callback.onClick(dialog, action);
                    }
                });
            }
        }
    }
}
