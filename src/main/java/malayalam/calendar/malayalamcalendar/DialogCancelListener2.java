/*
 * PrettyDialog button callback tied to a calendar fragment; pressing the button runs no code of
 * its own.
 */
package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.PrettyDialogCallback;

class DialogCancelListener2 implements PrettyDialogCallback {
   final CalendarFragment fragment;

   DialogCancelListener2(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick() {
   }
}
