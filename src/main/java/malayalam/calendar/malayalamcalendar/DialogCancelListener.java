/*
 * Dialog button listener that cancels the dialog whose button was pressed, whatever button index
 * is passed.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
