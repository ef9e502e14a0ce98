package malayalam.calendar.malayalamcalendar;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import c.a.a.l;

class AddEventClickListener implements View.OnClickListener {
  final CalendarFragment fragment;

  AddEventClickListener(CalendarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

    try {
      // An exception while building the dialog is printed, and the click then shows nothing.
      l.a_2 builder = new l.a_2(this.fragment.getActivity());
      builder.e("Event Creater");
      builder.a(R.layout.dialog_customview, true);
      builder.d("save");
      builder.b("cancel");
      builder.b(new EventSaveListener(this));
      l dialog = builder.a();
      // These fields are stored on the fragment because EventSaveListener reads them from there
      // when save is pressed.
      this.fragment.firstEditText = (EditText) dialog.d().findViewById(R.id.heading);
      this.fragment.firstEditText.setTypeface(MainActivity.fontTypeface);
      this.fragment.secondEditText = (EditText) dialog.d().findViewById(R.id.eventdesc);
      this.fragment.secondEditText.setTypeface(MainActivity.fontTypeface);
      this.fragment.datePicker = (DatePicker) dialog.d().findViewById(R.id.eventDate);
      dialog.show();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
