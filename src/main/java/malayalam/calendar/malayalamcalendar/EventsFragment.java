package malayalam.calendar.malayalamcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.Fragment;
import malayalam.calendar.malayalamcalendar.model.CalendarEvent;
import malayalam.calendar.malayalamcalendar.util.AppState;

/**
 * Tab that lists the stored events for AppState.selectedDate and lets them be shared.
 */
public class EventsFragment extends Fragment {
  private CalendarDatabase eventDatabase;
  private Button shareButton;
  private TextView mTxtMonthName;

  /**
   * Rebuilds the event views from scratch and rewrites AppState.eventDetailsText. An empty list
   * leaves only the header text.
   */
  private void displayEvents(List<CalendarEvent> events) {
    //cast the linear layout object
    LinearLayout layout = this.getActivity().findViewById(R.id.evntLayout);
    //to remove all views
    layout.removeAllViews();
    //set the event string to selected date of the day
    AppState.eventDetailsText = "Event Details of " + AppState.selectedDate;

    // dynamically render the UI

    for (int index = 0; index < events.size(); ++index) {

      //get event
      CalendarEvent event = events.get(index);

      //build layout params
      LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
      // -2 is WRAP_CONTENT. This one params object is reused by all three labels in the row.
      labelParams.setMargins(0, 5, 0, 0);

      //create heading text view
      TextView headingLabel = new TextView(this.getActivity());
      headingLabel.setLayoutParams(labelParams);
      headingLabel.setText("Heading");
      headingLabel.setTextColor(this.getResources().getColor(R.color.colorAccent));
      headingLabel.setTextSize(14.0F);

      //create event text layout param
      LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(-1, -2);
      // -1 width is MATCH_PARENT, so each value spans the layout width.
      valueParams.setMargins(10, 1, 0, 0);

      //edit text view for event heading
      EditText headingText = new EditText(this.getActivity());
      headingText.setTypeface(MainActivity.fontTypeface);
      headingText.setLayoutParams(valueParams);
      headingText.setTextColor(this.getResources().getColor(R.color.black));
      headingText.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
      headingText.setText(event.getHeading());
      // Disabled but selectable, so the text can be copied but not edited.
      headingText.setEnabled(false);
      headingText.setTextSize(18.0F);
      headingText.setTextIsSelectable(true);

      //heading for event description
      TextView descriptionLabel = new TextView(this.getActivity());
      descriptionLabel.setLayoutParams(labelParams);
      descriptionLabel.setTextColor(this.getResources().getColor(R.color.colorAccent));
      descriptionLabel.setTextSize(14.0F);
      descriptionLabel.setText("Event Description");
      //edit text view for event description
      EditText descriptionText = new EditText(this.getActivity());
      descriptionText.setLayoutParams(valueParams);
      descriptionText.setTypeface(MainActivity.fontTypeface);
      descriptionText.setText(event.getDescription());
      descriptionText.setTextColor(this.getResources().getColor(R.color.black));
      descriptionText.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
      descriptionText.setEnabled(false);
      descriptionText.setTextSize(18.0F);
      descriptionText.setTextIsSelectable(true);

      //heading for event date
      TextView dateLabel = new TextView(this.getActivity());
      dateLabel.setLayoutParams(labelParams);
      dateLabel.setTextColor(this.getResources().getColor(R.color.colorAccent));
      dateLabel.setTextSize(14.0F);
      dateLabel.setText("Event Date");
      //edit text view for event date
      EditText dateText = new EditText(this.getActivity());
      dateText.setLayoutParams(valueParams);
      dateText.setTypeface(MainActivity.fontTypeface);
      dateText.setTextColor(this.getResources().getColor(R.color.black));
      dateText.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
      dateText.setText(event.getDate());
      dateText.setEnabled(false);
      dateText.setTextSize(18.0F);
      dateText.setTextIsSelectable(true);

      //view for horizontal line at the end of each event
      View divider = new View(this.getActivity());
      // Divider is WRAP_CONTENT wide and 1 pixel tall.
      divider.setLayoutParams(new ViewGroup.LayoutParams(-2, 1));
      divider.setBackgroundColor(this.getResources().getColor(android.R.color.black));

      // The order of addView calls is the on-screen order within each event block.
      layout.addView(headingLabel);
      layout.addView(headingText);
      layout.addView(descriptionLabel);
      layout.addView(descriptionText);
      layout.addView(dateLabel);
      layout.addView(dateText);
      layout.addView(divider);
      // Each event appends "date\t:heading\tdescription\n", so two events give the header plus two
      // lines.
      String detailsText = AppState.eventDetailsText;
      //append the event data to a string in the following format
      // date : event heading event description
      StringBuilder eventLine = new StringBuilder();
      eventLine.append(event.getDate());
      eventLine.append("\t:");
      eventLine.append(event.getHeading());
      eventLine.append("\t");
      eventLine.append(event.getDescription());
      eventLine.append("\n");
      AppState.eventDetailsText = detailsText + eventLine.toString();
    }

  }

  /**
   * Method - Used to share events
   * */
  final void shareEvents() {

    Intent intent = new Intent("android.intent.action.SEND");
    //share only text
    intent.setType("text/plain");
    String shareText = AppState.shareText;
    // The subject is "Calendar Details" followed by the eventDetailsText built above. The body is
    // AppState.shareText.
    intent.putExtra("android.intent.extra.SUBJECT", "Calendar Details" + AppState.eventDetailsText);
    intent.putExtra("android.intent.extra.TEXT", shareText);
    startActivity(Intent.createChooser(intent, "Choose sharing method"));
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.events_tab, container, false);
    //get the share button
    this.shareButton = (Button) view.findViewById(R.id.fest_share);
    //set listner on the share button
    this.shareButton.setOnClickListener(new ShareClickListener(this));
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    //get the month name fest component and set it up
    this.mTxtMonthName = this.getActivity().findViewById(R.id.fest_monthname);
    this.mTxtMonthName.setTypeface(MainActivity.fontTypeface);
    this.mTxtMonthName.setText(AppState.selectedMonthLabel);
    //load the events
    this.loadEvents();
  }

  /**
   * Opens a new CalendarDatabase on every call. An exception is printed, and if it occurs before
   * displayEvents the layout is left unchanged.
   */
  public void loadEvents() {
    try {
      this.eventDatabase = new CalendarDatabase(this.getActivity());
      this.eventDatabase.openSourceDatabase();
      //get all events on the selected date
      List<CalendarEvent> events = this.eventDatabase.getEventsForDate(AppState.formatDate(AppState.selectedDate));
      this.displayEvents(events);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
