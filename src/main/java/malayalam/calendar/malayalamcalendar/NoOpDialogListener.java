/*
 * PrettyDialog callback whose onClick has an empty body, so a click runs no code of its own.
 */
package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.PrettyDialogCallback;

class NoOpDialogListener implements PrettyDialogCallback {
    final MainActivity activity;

    NoOpDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
    }
}
