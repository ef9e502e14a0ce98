/*
 * Reads the festivals of AppState.selectedDate's month from CalendarDatabase once the activity
 * exists, shows each one as a two-cell table row under the month label, and builds the same rows
 * as plain text that shareFestivals later sends. The views are looked up in onCreateView and must
 * exist before onActivityCreated fills them. The share text lives in a field, so a share always
 * sends whatever the last fill produced.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import malayalam.calendar.malayalamcalendar.util.AppState;

/**
 * Tab that lists the festivals of AppState.selectedDate's month and lets them be shared.
 */
public class FestivalFragment extends Fragment {
  private TableLayout festivalLayout;
  private TextView monthNameView;
  /**
   * Empty until onActivityCreated runs, so a share before that sends no festivals.
   */
  private String festivalsText = "";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.festival_tab, container, false);
    this.festivalLayout = view.findViewById(R.id.festLayout);
    this.monthNameView = view.findViewById(R.id.festival_monthname);
    view.findViewById(R.id.festival_share).setOnClickListener(new DelegatingClickListener(this));
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The font and the label come from static state, so they show whatever was set when this tab
    // was created; a later change needs a rebuilt tab.
    this.monthNameView.setTypeface(MainActivity.fontTypeface);
    this.monthNameView.setText(AppState.selectedMonthLabel);
    CalendarDatabase festivalDatabase = new CalendarDatabase(this.getActivity());
    festivalDatabase.openSourceDatabase();
    // Column 0 of each row is the date text and column 1 is the festival name.
    Cursor festivals = festivalDatabase.queryFestivals(AppState.selectedDate);
    // The text starts over with the month label on each fill and then gains one line per row: a
    // row with date D and name N adds "D\t:N\n".
    this.festivalsText = AppState.selectedMonthLabel + "\n";
    while (festivals.moveToNext()) {
      String date = festivals.getString(0);
      String name = festivals.getString(1);
      TableRow row = new TableRow(this.getActivity());
      row.addView(this.cell(date));
      row.addView(this.cell(name));
      this.festivalLayout.addView(row);
      this.festivalsText += date + "\t:" + name + "\n";
    }
    // The cursor is closed once every row has been read.
    festivals.close();
  }

  private TextView cell(String text) {
    TextView cell = new TextView(this.getActivity());
    cell.setTypeface(MainActivity.fontTypeface);
    cell.setTextColor(this.getResources().getColor(R.color.black));
    // The size is in scaled pixels, the default unit of setTextSize, while the padding below is in
    // raw pixels: none on the left, 20 on the right to separate the date from the name, and 5
    // above and below.
    cell.setTextSize(18.0F);
    cell.setPadding(0, 5, 20, 5);
    cell.setText(text);
    return cell;
  }

  /**
   * Method - Used to share the month's festivals
   */
  final void shareFestivals() {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, "Festivals " + AppState.selectedMonthLabel);
    intent.putExtra(Intent.EXTRA_TEXT, this.festivalsText);
    // Wrapping the intent in a chooser shows the app picker every time instead of a remembered
    // default.
    startActivity(Intent.createChooser(intent, "Choose sharing method"));
  }
}
