package malayalam.calendar.malayalamcalendar;

import android.view.View;

class ToggleCalendarClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   ToggleCalendarClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Ignored while the calendar is animating. adLoading picks the branch and is flipped after
      // each accepted press.
      if(!this.fragment.calendarView.isAnimating()) {
         if(this.fragment.adLoading) {
            this.fragment.calendarView.showCalendarWithAnimation();
         } else {
            this.fragment.calendarView.hideCalendarWithAnimation();
         }

         this.fragment.adLoading = !this.fragment.adLoading;
      }

   }
}
