package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.h;

class DialogConfirmListener implements h {
   final CalendarFragment fragment;

   DialogConfirmListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a() {
      // Closes the fragment's dialog first, then switches the calendar mode.
      this.fragment.dialog.dismiss();
      this.fragment.switchCalendarMode();
   }
}
