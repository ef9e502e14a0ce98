package malayalam.calendar.malayalamcalendar;

import android.view.View;

class ToggleWeekClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   ToggleWeekClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      if(!this.fragment.calendarView.c()) {
         if(this.fragment.adLoading) {
            this.fragment.calendarView.e();
         } else {
            this.fragment.calendarView.b();
         }

         // adLoading is shared with ToggleCalendarClickListener, so a press here changes which
         // branch that listener takes next.
         this.fragment.adLoading = !this.fragment.adLoading;
      }

   }
}
