/*
 * Click handler that builds and shows an event-entry MaterialDialog with a custom layout and save
 * and cancel buttons. Before the dialog is shown, its heading, description and date-picker views
 * are stored on the fragment, where EventSaveListener reads them when save is pressed.
 */
package malayalam.calendar.malayalamcalendar;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class AddEventClickListener implements View.OnClickListener {
  final CalendarFragment fragment;

  AddEventClickListener(CalendarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

    try {
      // An exception while building the dialog is printed, and the click then shows nothing.
      MaterialDialog.Builder builder = new MaterialDialog.Builder(this.fragment.getActivity());
      builder.title("Event Creater");
      builder.customView(R.layout.dialog_customview, true);
      builder.positiveText("save");
      builder.negativeText("cancel");
      // The save callback gets this listener, not the fragment, and reaches the fragment's fields
      // through it.
      builder.onPositive(new EventSaveListener(this));
      MaterialDialog dialog = builder.build();
      // Each new dialog replaces these fragment fields, so save always reads the views of the
      // dialog that fired it.
      this.fragment.firstEditText = dialog.getCustomView().findViewById(R.id.heading);
      this.fragment.firstEditText.setTypeface(MainActivity.fontTypeface);
      this.fragment.secondEditText = dialog.getCustomView().findViewById(R.id.eventdesc);
      this.fragment.secondEditText.setTypeface(MainActivity.fontTypeface);
      this.fragment.datePicker = dialog.getCustomView().findViewById(R.id.eventDate);
      dialog.show();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
