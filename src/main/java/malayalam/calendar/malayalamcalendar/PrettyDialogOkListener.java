/*
 * PrettyDialog callback that dismisses the activity's dialog field and then calls resetAdState on
 * the same activity, in that order.
 */
package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.PrettyDialogCallback;

class PrettyDialogOkListener implements PrettyDialogCallback {
    final MainActivity activity;

    PrettyDialogOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.dialog.dismiss();
        this.activity.resetAdState();
    }
}
