/*
 * Click handler that calls the calendar fragment's shareDetails; the clicked view itself is not
 * used.
 */
package malayalam.calendar.malayalamcalendar;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
   final CalendarFragment fragment;

   UpdateClickListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.shareDetails();
   }
}
