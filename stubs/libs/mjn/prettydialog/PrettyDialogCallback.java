// Stand-in: the pretty dialog library's click callback.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
