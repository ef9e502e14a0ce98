/*
 * Animation listener for the compact calendar that keeps a fragment reference but runs no code
 * when the calendar finishes opening or closing.
 */
package malayalam.calendar.malayalamcalendar;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

class CalendarScrollListener implements CompactCalendarView.CompactCalendarAnimationListener {
   final CalendarFragment fragment;

   CalendarScrollListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onOpened() {
   }

   @Override
   public void onClosed() {
   }
}
