package malayalam.calendar.malayalamcalendar;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Both scroll callbacks have empty bodies, so scrolling triggers nothing here.
 */
class CalendarScrollListener implements CompactCalendarView.a_2 {
   final CalendarFragment fragment;

   CalendarScrollListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a() {
   }

   @Override
   public void b() {
   }
}
