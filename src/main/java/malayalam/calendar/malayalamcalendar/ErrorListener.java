/*
 * Volley error callback for the calendar fragment's requests; it takes no action when a request
 * fails.
 */
package malayalam.calendar.malayalamcalendar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {
   final CalendarFragment fragment;

   ErrorListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
