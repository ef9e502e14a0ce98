/*
 * Save-button callback for the event dialog: it reads year, month and day from the fragment's date
 * picker, zero-pads them into a yyyy-MM-dd string, and hands that string with the heading and
 * description text to the fragment's saveEvent as a CalendarEvent. The picker and text fields it
 * reads are the ones AddEventClickListener stored on the fragment.
 */
package malayalam.calendar.malayalamcalendar;

import java.util.Calendar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import malayalam.calendar.malayalamcalendar.model.CalendarEvent;
import malayalam.calendar.malayalamcalendar.util.AppState;

class EventSaveListener implements MaterialDialog.SingleButtonCallback {
  final AddEventClickListener owner;

  EventSaveListener(AddEventClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    Calendar calendar = Calendar.getInstance();
    // build the picked date as yyyy-MM-dd
    String yearPart = this.owner.fragment.datePicker.getYear() + "-";
    StringBuilder datePart = new StringBuilder();
    datePart.append(yearPart);
    StringBuilder monthPart;
    // getMonth is zero-based, so indexes 0 to 8 need a leading zero after adding one: index 2
    // gives "03", while index 10 gives "11".
    if (this.owner.fragment.datePicker.getMonth() < 9) {
      monthPart = new StringBuilder();
      monthPart.append("0");
      monthPart.append(this.owner.fragment.datePicker.getMonth() + 1);
    } else {
      monthPart = new StringBuilder();
      monthPart.append(this.owner.fragment.datePicker.getMonth() + 1);
      monthPart.append("");
    }

    String yearMonthPart = datePart.append(monthPart.toString()).toString() + "-";
    StringBuilder fullDate = new StringBuilder();
    fullDate.append(yearMonthPart);
    StringBuilder dayPart;
    // Days below 10 get a leading zero, so month index 2 with day 7 ends the string in "-03-07".
    if (this.owner.fragment.datePicker.getDayOfMonth() < 10) {
      dayPart = new StringBuilder();
      dayPart.append("0");
      dayPart.append(this.owner.fragment.datePicker.getDayOfMonth());
    } else {
      dayPart = new StringBuilder();
      dayPart.append(this.owner.fragment.datePicker.getDayOfMonth());
      dayPart.append("");
    }

    String date = fullDate.append(dayPart.toString()).toString();
    calendar.setTime(AppState.parseDate(date));
    calendar.getTimeInMillis();
    CalendarEvent event = new CalendarEvent(date, this.owner.fragment.firstEditText.getText().toString(), this.owner.fragment.secondEditText.getText().toString());
    this.owner.fragment.saveEvent(event);
  }
}
