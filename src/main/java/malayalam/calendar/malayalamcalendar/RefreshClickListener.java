/*
 * Click handler that calls the calendar fragment's openPlayStore and does nothing else with the
 * clicked view.
 */
package malayalam.calendar.malayalamcalendar;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   RefreshClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.openPlayStore();
   }
}
