/*
 * Dismiss callback for MainActivity's dialog: it logs to standard output, dismisses the activity's
 * dialog field and calls resetAdState, printing any exception so a failure in either step does not
 * propagate.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.DialogInterface;

class ActivityDismissListener implements DialogInterface.OnDismissListener {
   final MainActivity activity;

   ActivityDismissListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      try {
         System.out.println("==> in dismiss");
         this.activity.dialog.dismiss();
         this.activity.resetAdState();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
