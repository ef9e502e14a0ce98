/*
 * Click handler for the events tab's share button that calls EventsFragment.shareEvents, which
 * builds and launches the share chooser.
 */
package malayalam.calendar.malayalamcalendar;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
   final EventsFragment fragment;

   ShareClickListener(EventsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.shareEvents();
   }
}
