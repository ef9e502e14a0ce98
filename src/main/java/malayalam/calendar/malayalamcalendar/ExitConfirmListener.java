/*
 * On any dialog button press, finishes the held activity and then calls its rateApp, in that
 * order.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
        this.activity.rateApp();
    }
}
