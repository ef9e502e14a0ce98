package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.h;

class PrettyDialogOkListener implements h {
    final MainActivity activity;

    PrettyDialogOkListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the activity's dialog before resetting the ad state.
     */
    @Override
    public void a() {
        this.activity.dialog.dismiss();
        this.activity.resetAdState();
    }
}
