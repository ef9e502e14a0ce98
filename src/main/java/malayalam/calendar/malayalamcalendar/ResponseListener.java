/*
 * Volley success callback for the calendar fragment: it prints the response body to standard
 * output and shows the same string unchanged in historyDataView.
 */
package malayalam.calendar.malayalamcalendar;

import com.android.volley.Response;

class ResponseListener implements Response.Listener<String> {
   final CalendarFragment fragment;

   ResponseListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(String response) {
      System.out.println("==> ** response " + response);
      this.fragment.historyDataView.setText(response);
   }
}
