package malayalam.calendar.malayalamcalendar;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import malayalam.calendar.malayalamcalendar.util.AppState;

/**
 * Day-click handlers for the compact calendar. They update the month label, the selected date and
 * the shared events list.
 */
class CalendarDateListener implements CompactCalendarView.CompactCalendarViewListener {
  final CalendarFragment fragment;
  final List events;
  final ArrayAdapter adapter;

  CalendarDateListener(CalendarFragment fragment, List events, ArrayAdapter adapter) {
    this.fragment = fragment;
    this.events = events;
    this.adapter = adapter;
  }

  @Override
  public void onDayClick(Date dateClicked) {
    // Single-click path: it sets selectedDate, then calls showDayDetails, then requestHistory.
    AppState.daySelectCount++;
    fragment.tryLoadAd();
    fragment.monthNameView.setTypeface(MainActivity.fontTypeface);
    fragment.monthNameView.setText(fragment.monthYearFormat.format(dateClicked));
    fragment.updateMonthLabel();
    fragment.refreshEvents();
    //on click on the particular day we will set that date to the selected date
    AppState.selectedDate = dateClicked;
    fragment.showDayDetails(dateClicked);

    fragment.requestHistory();

    // Notified even though this path does not touch the events list directly.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onMonthScroll(Date dateLongClicked) {
    // Month-scroll path: it fills the list from the calendar's events for the month's first day.
    AppState.dayClickCount++;
    fragment.tryLoadAd();
    fragment.monthNameView.setText(fragment.monthYearFormat.format(dateLongClicked));
    fragment.updateMonthLabel();

    List<Event> eventsForDate = fragment.calendarView.getEvents(dateLongClicked);
    Log.d("MainActivity", "inside onclick " + fragment.dateTimeFormat.format(dateLongClicked));
    // A null result leaves the previous list contents in place.
    if (eventsForDate != null) {
      Log.d("MainActivity", eventsForDate.toString());
      // The list is cleared first so that only this day's entries remain. Each entry is added as
      // the text of tempEvent.getData().
      events.clear();
      //get events of that particular day and purge those into the list view
      Iterator<Event> eventIterator = eventsForDate.iterator();
      while (eventIterator.hasNext()) {
        Event tempEvent = eventIterator.next();
        events.add(tempEvent.getData().toString());
      }
      adapter.notifyDataSetChanged();
    }

    // Here requestHistory runs before showDayDetails, the reverse of the single-click order.
    AppState.selectedDate = dateLongClicked;
    fragment.requestHistory();
    fragment.showDayDetails(dateLongClicked);

  }
}
