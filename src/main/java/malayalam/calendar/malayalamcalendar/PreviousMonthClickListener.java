package malayalam.calendar.malayalamcalendar;

import android.view.View;

import malayalam.calendar.malayalamcalendar.util.AppState;

class PreviousMonthClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   PreviousMonthClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Counts the click and may load an ad before calling calendarView.showPreviousMonth().
      AppState.prevMonthClickCount++;
      this.fragment.tryLoadAd();
      this.fragment.calendarView.showPreviousMonth();
   }
}
