/*
 * Material dialog button callback that dismisses the dialog and then calls the held activity's
 * rateApp; unlike the exit listener, it leaves the activity running.
 */
package malayalam.calendar.malayalamcalendar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExitDialogListener implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        this.activity.rateApp();
    }
}
