package malayalam.calendar.malayalamcalendar;

/**
 * Dismisses the dialog first, then hands control to the activity's rateApp.
 */
class ExitDialogListener implements c.a.a.l.j {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.l dialog, c.a.a.c_2 which) {
        dialog.dismiss();
        this.activity.rateApp();
    }
}
