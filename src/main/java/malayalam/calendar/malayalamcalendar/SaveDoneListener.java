package malayalam.calendar.malayalamcalendar;

import c.a.a.c_2;
import c.a.a.l;

class SaveDoneListener implements l.j {
   final MainActivity activity;

   SaveDoneListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(l dialog, c_2 action) {
      // Dismisses the dialog before opening the developer page.
      dialog.dismiss();
      this.activity.openDeveloperPage();
   }
}
