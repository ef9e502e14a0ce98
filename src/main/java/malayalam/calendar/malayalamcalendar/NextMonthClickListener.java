package malayalam.calendar.malayalamcalendar;

import android.view.View;

import malayalam.calendar.malayalamcalendar.util.AppState;

class NextMonthClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   NextMonthClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Counts the click and may load an ad before calling calendarView.showNextMonth().
      AppState.nextMonthClickCount++;
      this.fragment.tryLoadAd();
      this.fragment.calendarView.showNextMonth();
   }
}
