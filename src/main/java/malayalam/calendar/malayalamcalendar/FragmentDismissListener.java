/*
 * Dismiss callback for the calendar fragment's dialog: it logs to standard output, dismisses the
 * dialog and calls switchCalendarMode, the same two steps DialogConfirmListener takes, with any
 * exception printed instead of propagated.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.DialogInterface;

class FragmentDismissListener implements DialogInterface.OnDismissListener {
   final CalendarFragment fragment;

   FragmentDismissListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      try {
         System.out.println("==> in dismiss");
         this.fragment.dialog.dismiss();
         this.fragment.switchCalendarMode();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
