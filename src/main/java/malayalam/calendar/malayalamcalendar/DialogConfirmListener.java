/*
 * Confirm-button callback for the calendar fragment's PrettyDialog: it dismisses that dialog
 * first, then calls switchCalendarMode on the fragment.
 */
package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.PrettyDialogCallback;

class DialogConfirmListener implements PrettyDialogCallback {
   final CalendarFragment fragment;

   DialogConfirmListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick() {
      this.fragment.dialog.dismiss();
      this.fragment.switchCalendarMode();
   }
}
