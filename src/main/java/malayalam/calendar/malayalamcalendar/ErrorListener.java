package malayalam.calendar.malayalamcalendar;

import c.b.a.r;
import c.b.a.w;

/**
 * Error callback with an empty body, so a failure leaves the history view as it was.
 */
class ErrorListener implements r.a_2 {
   final CalendarFragment fragment;

   ErrorListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(w error) {
   }
}
