package malayalam.calendar.malayalamcalendar;

import android.view.View;

class ToggleCalendarClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   ToggleCalendarClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Ignored while calendarView.c() is true. adLoading picks the branch and is flipped after
      // each accepted press.
      if(!this.fragment.calendarView.c()) {
         if(this.fragment.adLoading) {
            this.fragment.calendarView.d();
         } else {
            this.fragment.calendarView.a();
         }

         this.fragment.adLoading = !this.fragment.adLoading;
      }

   }
}
