package malayalam.calendar.malayalamcalendar;

import c.b.a.r;

class ResponseListener implements r.b_2<String> {
   final CalendarFragment fragment;

   ResponseListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(String response) {
      System.out.println("==> ** response " + response);
      // The raw response string goes into the history view unchanged and is also printed.
      this.fragment.historyDataView.setText(response);
   }
}
