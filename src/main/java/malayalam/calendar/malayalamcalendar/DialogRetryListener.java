/*
 * PrettyDialog button callback that dismisses the calendar fragment's dialog and then calls the
 * fragment's onAdClosed, printing any exception from onAdClosed instead of letting it propagate.
 */
package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.PrettyDialogCallback;

class DialogRetryListener implements PrettyDialogCallback {
   final CalendarFragment fragment;

   DialogRetryListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick() {
      this.fragment.dialog.dismiss();

      try {
         this.fragment.onAdClosed();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
