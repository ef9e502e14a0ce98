package malayalam.calendar.malayalamcalendar;

import libs.mjn.prettydialog.h;

class DialogRetryListener implements h {
   final CalendarFragment fragment;

   DialogRetryListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a() {
      this.fragment.dialog.dismiss();

      // An exception from onAdClosed is only printed. The dialog stays dismissed either way.
      try {
         this.fragment.onAdClosed();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
