/*
 * Click handler that shows or hides the calendar without animation, picking the action from the
 * fragment's adLoading flag and flipping that flag after each accepted press.
 */
package malayalam.calendar.malayalamcalendar;

import android.view.View;

class ToggleWeekClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   ToggleWeekClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Presses while the calendar animates change nothing, not even the flag.
      if(!this.fragment.calendarView.isAnimating()) {
         if(this.fragment.adLoading) {
            this.fragment.calendarView.showCalendar();
         } else {
            this.fragment.calendarView.hideCalendar();
         }

         this.fragment.adLoading = !this.fragment.adLoading;
      }

   }
}
