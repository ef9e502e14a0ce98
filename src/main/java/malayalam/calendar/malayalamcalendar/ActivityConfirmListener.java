/*
 * Confirm-button callback for a PrettyDialog shown by MainActivity: it dismisses the activity's
 * dialog, then asks the activity to show its interstitial, printing any exception that call
 * throws.
 */
package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.PrettyDialogCallback;

class ActivityConfirmListener implements PrettyDialogCallback {
   final MainActivity activity;

   ActivityConfirmListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick() {
      this.activity.dialog.dismiss();

      try {
         this.activity.showInterstitial();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
