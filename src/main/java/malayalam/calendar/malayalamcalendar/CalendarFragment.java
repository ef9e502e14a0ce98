/*
 * Shows a month calendar, marks it with coloured event dots from a local database, and displays
 * the almanac details for a chosen day. onCreateView binds the views, opens CalendarDatabase and
 * attaches listener objects that each receive this fragment. onActivityCreated then shows the
 * selected day, sends a network request for history text and calls refreshEvents to draw the dots.
 * Most cross-screen state lives in static AppState fields: selected and current dates, share text,
 * and ad flags that both this fragment and its listeners read and write. Interstitial ads go
 * through tryLoadAd to loadBannerAd, showAdIfLoaded to showAdDialog, and onAdClosed to
 * switchCalendarMode.
 */
package malayalam.calendar.malayalamcalendar;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import libs.mjn.prettydialog.PrettyDialog;

import malayalam.calendar.malayalamcalendar.model.CalendarEvent;
import malayalam.calendar.malayalamcalendar.model.DayInfo;
import malayalam.calendar.malayalamcalendar.receiever.ConnectivityReceiver;
import malayalam.calendar.malayalamcalendar.util.AppState;

public class CalendarFragment extends Fragment {

    /**
     * Bound in onCreateView and published as AppState.calendarView in onActivityCreated; each
     * method that adds dots first checks this view's existing events so repeated refreshes do not
     * stack duplicates.
     */
    CompactCalendarView calendarView;

    TextView monthNameView;

    EditText firstEditText;

    EditText secondEditText;

    FloatingActionButton fab;
    DatePicker datePicker;

    /**
     * Created and opened in onCreateView, so every method that queries it (showDayDetails,
     * saveEvent, addStoredEvents, addHighlightEvents, loadSelectedDay) may only run after that.
     */
    private CalendarDatabase dbHelper;




    private Button prevMonthButton;

    private Button nextMonthButton;

    private Button shareButton;

    private Button rateButton;

    /**
     * Replaced with a new instance on each loadBannerAd call and null until the first one;
     * showAdIfLoaded and onAdClosed act on whichever instance is current.
     */
    private InterstitialAd interstitialAd;

    /**
     * Holds the most recent dialog built by showAdDialog.
     */
    PrettyDialog dialog;




    /**
     * Only logEvents changes this shared Calendar; the other methods declare a local Calendar of
     * the same name that shadows it.
     */
    private Calendar calendar = Calendar.getInstance(Locale.getDefault());

    /**
     * Used only for logging event times; the single M gives an unpadded month number and "hh ...
     * a" gives a 12-hour clock with an AM/PM marker.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-M-yyyy hh:mm:ss a", Locale.getDefault());

    /**
     * Produces an abbreviated month, a spaced dash and the year; updateMonthLabel depends on this
     * exact shape, splitting on the dash.
     */
    SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());


    boolean adLoading = false;



    /**
     * Built in loadBannerAd as a spinner that the user can cancel by touching outside it.
     */
    private android.app.ProgressDialog progressDialog = null;


    TextView historyDataView = null;



    /**
     * Adds one green dot per cursor row, reading the date string from column 0 and the description
     * from column 1, but only while AppState.festivalsEnabled is set. A row is skipped when an
     * event on the same day already carries identical data. The caller owns the cursor and closes
     * it.
     */
    private void addFestivalEvents(Cursor cursor){

        if(AppState.festivalsEnabled ){

            TableLayout festivalLayout = getActivity().

                    findViewById(malayalam.calendar.malayalamcalendar.R.id.festLayout);

            // An empty cursor makes moveToFirst return false, so nothing is added.
            if (cursor.moveToFirst()) {

                do {

                    String sourceDate = cursor.getString(0);

                    String eventDetails = cursor.getString(1);

                    // process Cursor row here

                    Date eventDate = parseDate(sourceDate);

                    // If a row's date cannot be parsed, parseDate returns null and setTime throws,
                    // which ends the loop; loadSelectedDay catches and discards that exception.
                    Calendar calendar = Calendar.getInstance();

                    calendar.setTime(eventDate);

                    long dateInMillis = calendar.getTimeInMillis();

                    // The events the view already holds for that day; the duplicate check runs
                    // against this list.
                    List<Event> eventsAlreadyExists = calendarView.getEvents(dateInMillis);

                    boolean eventExists = false;

                    // The loop stops at the first match; the comparison is exact and
                    // case-sensitive, unlike the equalsIgnoreCase checks in addStoredEvents and
                    // addHighlightEvents.
                    for(int i = 0 ; i < eventsAlreadyExists.size() && !eventExists;i++){

                        if(eventsAlreadyExists.get(i).getData().toString().compareTo(eventDetails) == 0){

                            eventExists = true;

                        }else {

                            eventExists = false;

                        }

                    }

                    if(!eventExists) {

                        // Opaque green marks festival days; the true argument makes the view
                        // redraw.
                        Event calendarEvent = new Event(Color.argb(255, 68, 255, 65), dateInMillis, eventDetails);

                        calendarView.addEvent(calendarEvent,true);

                    }



                } while(cursor.moveToNext());

            }



        }



    }

    /**
     * Debug helper that only writes to the log. It logs the events of the current month, formatted
     * with dateTimeFormat, then the raw events of the month held in the shared calendar field
     * after that field is moved to day 1 of August in the current year.
     */
    private void logEvents(CompactCalendarView compactCalendarView){

        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.AUGUST);

        List<String> dateTimeMonth = new ArrayList<>();
        for(Event hack : compactCalendarView.getEventsForMonth(new Date())){
            dateTimeMonth.add(dateTimeFormat.format(hack.getTimeInMillis()));
        }

        Log.d("MainActivity", "Events for Aug with simple date formatter: " + dateTimeMonth);
        Log.d("MainActivity", "Events for Aug month using default local and timezone: " + compactCalendarView.getEventsForMonth(calendar.getTime()));

    }






    /**
     * Looks up one day's almanac data and renders it. The clicked date becomes a zero-padded key
     * in the form year-MM-dd: month index 2 with day 7 gives "-03-07". Calendar months are
     * 0-based, so index 8 still gets a "0" prefix ("09"). The headings cursor is closed in finally
     * even when rendering throws, and the month label is refreshed at the end.
     */
    void showDayDetails(Date dateClicked){

        Calendar eventDate = Calendar.getInstance();

        eventDate.setTime(dateClicked);

        int year = eventDate.get(Calendar.YEAR);

        int month = eventDate.get(Calendar.MONTH);

        String monthStr = "";

        // Month index 9 or above means a two-digit month number (10 to 12), which needs no
        // padding.
        if(month > 8 ){

            monthStr = (month + 1)+"";

        }else {

            monthStr ="0"+(month+1);

        }

        String dayStr = "";

        int day = eventDate.get(Calendar.DAY_OF_MONTH);

        if(day > 9 ){

            dayStr = day +"";

        }else {

            dayStr = "0"+day;

        }

        String queryStr = year+"-"+ monthStr +"-"+dayStr;

        // If this returns null, displayDayInfo throws; the catch below prints the exception and
        // the old texts stay on screen.
        DayInfo dayData = dbHelper.getDayInfo(queryStr);

        Cursor headings = dbHelper.getHeadings();


        try {

            displayDayInfo(dayData,headings);

        }catch (Exception ex){

            ex.printStackTrace();

        }finally {

            headings.close();

        }

        // Re-reads and rewrites monthNameView's text, which keeps AppState.selectedMonthLabel in
        // step with the label.
        this.updateMonthLabel();

    }

    /**
     * Joins each DayInfo value with its localized heading into "label: value" strings and writes
     * them into the activity's TextViews in MainActivity.fontTypeface. It also rebuilds
     * AppState.shareText from scratch, in the same order, ending with the app name and
     * AppState.footerText. It needs an attached activity whose layout holds all these view ids,
     * and a headings cursor with at least one row.
     */
    private void displayDayInfo(DayInfo dayData, Cursor headings) {

        String queryMonth  = dayData.getMonth();

        String queryDay    = dayData.getDay();

        String queryDayLabel = dayData.getYear()+"-"+queryMonth+"-"+queryDay+","+dayData.getWeekDay();

        String queryRisingTime = dayData.getSunrise();

        String querySettingTime = dayData.getSunset();

        String queryEpoch = dayData.getEpoch();

        String queryMonthName = dayData.getMonthName();

        String queryPaksha = dayData.getPaksha();

        String queryMonthType = dayData.getMonthType();

        String queryTithi = dayData.getTithi();

        String queryNakshatra = dayData.getNakshatra();

        String queryYoga  = dayData.getYoga();

        String queryKarana = dayData.getKarana();

        String queryDurmuhurtam = dayData.getDurmuhurtam();

        String queryVarjyam = dayData.getVarjyam();

        String queryRahukalam = dayData.getRahukalam();

        String queryYamagandam = dayData.getYamagandam();

        String queryGulikaiKalam = dayData.getGulikaiKalam();

        String queryAmrithaKalam = dayData.getAmritKalam();

        String queryAbhijitMuhurtam = dayData.getAbhijitMuhurtam();

        String queryFestival = dayData.getFestival();

        // Only the first row of headings is read. A missing column makes getColumnIndex return -1,
        // and getString then throws, which showDayDetails catches.
        headings.moveToFirst();

        String queryRisingTimeLbl = headings.getString(headings.getColumnIndex("Sunrise"));

        String querySettingTimeLbl = headings.getString(headings.getColumnIndex("Sunset"));

        String queryTithiLbl = headings.getString(headings.getColumnIndex("Tithi"));

        String queryNakshathraLbl = headings.getString(headings.getColumnIndex("Nakshatra"));

        String queryYogaLbl = headings.getString(headings.getColumnIndex("Yoga"));

        String queryKaranaLbl = headings.getString(headings.getColumnIndex("Karana"));

        String queryDurmuhurtamLbl = headings.getString(headings.getColumnIndex("Durmuhurtam"));

        String queryVarjyamLbl = headings.getString(headings.getColumnIndex("Varjyam"));

        String queryRahukalamLbl = headings.getString(headings.getColumnIndex("RahuKalam"));

        String queryYamagandamLbl = headings.getString(headings.getColumnIndex("Yamagandam"));

        String queryGulikaiKalamLbl = headings.getString(headings.getColumnIndex("GulikaiKalam"));

        String queryAmriktaKalamLbl = headings.getString(headings.getColumnIndex("AmritKalam"));

        String queryAbhijiMuhurtamLbl = headings.getString(headings.getColumnIndex("AbhijitMuhurtam"));

        String queryNamaSamvatsaram = headings.getString(headings.getColumnIndex("NamaSamvatsaram"));

        String queryPlussign = headings.getString(headings.getColumnIndex("PlusSign"));

        // Shape is year-month-day followed by a comma and the weekday name, taken straight from
        // the DayInfo strings.
        String dateDisplay = queryDayLabel;

        String sunTiming = queryRisingTimeLbl +": "+queryRisingTime+", "+querySettingTimeLbl+": "+querySettingTime;

        String epochDateSamvatsaram = queryEpoch+" "+ queryNamaSamvatsaram;

        String paksha = queryPaksha+", "+queryMonthType+", "+queryMonthName;

        String tithi = queryTithiLbl+": "+queryTithi;

        String nakshatra = queryNakshathraLbl+": "+queryNakshatra;

        String yoga = queryYogaLbl+": "+queryYoga;

        String karana = queryKaranaLbl+": "+queryKarana;

        String durmuhurtam = queryDurmuhurtamLbl+": "+queryDurmuhurtam;

        String varjyam = queryVarjyamLbl+": "+queryVarjyam;

        String rahukalam = queryRahukalamLbl+": "+queryRahukalam;

        String yamagandam = queryYamagandamLbl+": "+queryYamagandam;

        String gulikaikalam = queryGulikaiKalamLbl+": "+queryGulikaiKalam;

        String amrithKalam = queryAmriktaKalamLbl+": "+queryAmrithaKalam;

        String abhijiMuhurtam = queryAbhijiMuhurtamLbl+": "+queryAbhijitMuhurtam;

        // Cleared first so each displayed day replaces the previous text; shareDetails sends this
        // string as is.
        AppState.shareText = "";

        AppState.shareText += dateDisplay+"\n";

        // The festival line is shared whenever the value is non-null, while the on-screen panel
        // below also needs more than two characters.
        if (queryFestival !=null) AppState.shareText += queryFestival+"\n";

        AppState.shareText += sunTiming+"\n";

        AppState.shareText += epochDateSamvatsaram+"\n";

        AppState.shareText += paksha+"\n";

        AppState.shareText += tithi+"\n";

        AppState.shareText += nakshatra+"\n";

        AppState.shareText += yoga+"\n";

        AppState.shareText += karana+"\n";

        AppState.shareText += durmuhurtam+"\n";

        AppState.shareText += varjyam+"\n";

        AppState.shareText += rahukalam+"\n";

        AppState.shareText += yamagandam+"\n";

        AppState.shareText += gulikaikalam+"\n";

        AppState.shareText += amrithKalam+"\n";

        AppState.shareText += abhijiMuhurtam+"\n";

        AppState.shareText += "**"+getActivity().getString(R.string.app_name)+"\n";

        AppState.shareText += AppState.footerText+"\n";



        ((TextView)getActivity().findViewById(R.id.formatted_date)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.formatted_date)).setText(dateDisplay);

        ((TextView)getActivity().findViewById(R.id.sun_times)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.sun_times)).setText(sunTiming);

        ((TextView)getActivity().findViewById(R.id.formatted_year_ayanam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.formatted_year_ayanam)).setText(epochDateSamvatsaram);

        ((TextView)getActivity().findViewById(R.id.formatted_month_paksha)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.formatted_month_paksha)).setText(paksha);

        ((TextView)getActivity().findViewById(R.id.tithi)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.tithi)).setText(tithi);

        ((TextView)getActivity().findViewById(R.id.nakshatra)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.nakshatra)).setText(nakshatra);

        ((TextView)getActivity().findViewById(R.id.yoga)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.yoga)).setText(yoga);

        ((TextView)getActivity().findViewById(R.id.karana)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.karana)).setText(karana);

        ((TextView)getActivity().findViewById(R.id.durmuhurtam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.durmuhurtam)).setText(durmuhurtam);

        ((TextView)getActivity().findViewById(R.id.varjyam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.varjyam)).setText(varjyam);

        ((TextView)getActivity().findViewById(R.id.rahukalam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.rahukalam)).setText(rahukalam);

        ((TextView)getActivity().findViewById(R.id.yamagandam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.yamagandam)).setText(yamagandam);

        ((TextView)getActivity().findViewById(R.id.gulikaikalam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.gulikaikalam)).setText(gulikaikalam);

        ((TextView)getActivity().findViewById(R.id.amritkalam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.amritkalam)).setText(amrithKalam);

        ((TextView)getActivity().findViewById(R.id.abhijitMuhurtam)).setTypeface(MainActivity.fontTypeface);

        ((TextView)getActivity().findViewById(R.id.abhijitMuhurtam)).setText(abhijiMuhurtam);

        ((TextView)getActivity().findViewById(R.id.festival)).setTypeface(MainActivity.fontTypeface);

        // Null, empty or very short festival strings hide the whole panel with GONE, so it takes
        // no space in the layout.
        if(queryFestival!=null && queryFestival.length() > 2){

            getActivity().findViewById(R.id.festiveLayout).setVisibility(View.VISIBLE);

            ((TextView)getActivity().findViewById(R.id.festival)).setText(queryFestival);

        }else {

            getActivity().findViewById(R.id.festiveLayout).setVisibility(View.GONE);

        }



    }



    /**
     * Only writes to the database; the dot appears once addHighlightEvents or refreshEvents runs
     * for that date.
     */
    void saveEvent(CalendarEvent event){

        dbHelper.insertEvent(event);

    }

    /**
     * Parses yyyy-MM-dd in the default locale and time zone, giving local midnight. It returns
     * null when a ParseException occurs. The parser is lenient by default, so out-of-range parts
     * roll over: month 13 becomes January of the following year.
     */
    private Date parseDate(String date) {

        DateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd");

        String str = "";

        Date eventDate = null;

        try {

            eventDate = inputParser.parse(date);

            str = inputParser.format(eventDate);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        return eventDate;

    }



    private void setHighlightRange(int monthToHighlight,int yearToHighlight){

    }



    private void initYearRange(int currentYear){

        this.setHighlightRange(11,currentYear);

        this.setHighlightRange(7,currentYear);

    }



    /**
     * Builds a non-cancellable PrettyDialog about the ad. The okay button (DialogRetryListener) is
     * always present; a Cancel button (DialogConfirmListener) is added before it when the ad
     * counts as active. Dismissal of any kind reaches FragmentDismissListener.
     */
    private void showAdDialog(boolean adActive){

        String okayText = getResources().getString(R.string.okay);

        String titleText = getResources().getString(R.string.adTitle);

        String bodyText = getResources().getString(R.string.loadingAd);



        // Whether the Cancel button appears is decided here from AppState.adState: any state other
        // than adStateShown and adStateClosed counts as active.
        if(AppState.adState!= AppState.adStateShown && AppState.adState != AppState.adStateClosed ){

            adActive = true;


        }else{

            adActive = false;

        }



        PrettyDialog pDialog = new PrettyDialog(getActivity());

        pDialog.setTitle(titleText);

        pDialog.setMessage(bodyText);

        // Tapping the icon is handled by DialogCancelListener2.
        pDialog.setIcon(R.drawable.megaphone,R.color.pdlg_color_green, new DialogCancelListener2(this));



        dialog = pDialog;



        if(adActive){

            String cancelText = "Cancel";

            dialog.addButton(cancelText, R.color.pdlg_color_white, R.color.pdlg_color_gray, new DialogConfirmListener(this));



        }



        dialog.addButton(okayText, R.color.pdlg_color_white, R.color.pdlg_color_green, new DialogRetryListener(this));


        // Back presses and outside touches do not close this dialog.
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);



        dialog.setOnDismissListener(new FragmentDismissListener(this));

        dialog.show();



    }



    /**
     * Starts an ad load only when AppState.isAdReady allows it; any exception is printed and
     * swallowed.
     */
    final void tryLoadAd(){



        try {

            if (AppState.isAdReady()) {

                loadBannerAd();

            }



        }catch (Exception ex){

            ex.printStackTrace();

        }



    }



    /**
     * Shows the ad dialog only once the current interstitial reports it has loaded.
     */
    final void showAdIfLoaded(){

        if(interstitialAd.isLoaded()){

            boolean adActive = AppState.adCounter() >= AppState.adStateNone;

            showAdDialog(adActive);

        }



    }



    /**
     * Creates a new Volley queue on each call and queues the history request built from
     * AppState.selectedDate. The response and error are handled by the listeners set in
     * createHistoryRequest.
     */
    final void requestHistory(){



        try {

            RequestQueue queue = Volley.newRequestQueue(getActivity());

            StringRequest stringRequest = createHistoryRequest();

            // the history text is always fetched fresh
            stringRequest.setShouldCache(false);

            queue.add(stringRequest);



        }catch (Exception Ex){

            Ex.printStackTrace();

        }

    }



    private View.OnClickListener createWeekListener(){

        return new ToggleWeekClickListener(this);



    }



    private View.OnClickListener createMonthListener(){

        return new ToggleCalendarClickListener(this);

    }



    /**
     * Builds a GET request whose path is the base string resource followed by the 1-based month
     * and the unpadded day. For example, month index 0 and day 5 produce base + "/1/5". If
     * anything throws, such as a null AppState.selectedDate, the error is printed and null is
     * returned.
     */
    private StringRequest createHistoryRequest(){

        StringRequest stringRequest = null;



        try {



            Calendar openingDate = Calendar.getInstance();

            openingDate.setTime(AppState.selectedDate);

            // selected date

            int year = openingDate.get(Calendar.YEAR);

            int month = openingDate.get(Calendar.MONTH);

            int day = openingDate.get(Calendar.DAY_OF_MONTH);



            String baseURL = getString(R.string.hurl);

            String extendedURL = baseURL+"/"+(month+1)+"/"+day;

            System.out.println("==> ** history url "+extendedURL);

            stringRequest = new StringRequest(extendedURL,

                    new ResponseListener(this), new ErrorListener(this));



        }catch (Exception ex){

            ex.printStackTrace();

        }



        return stringRequest;

    }



    /**
     * Opens this app's store listing through the market scheme. The flags keep that screen out of
     * this app's history and open it as a separate document in its own task. When no installed app
     * handles the scheme, the same listing opens through an http store page instead.
     */
    final void openPlayStore(){

        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |

                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |

                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {

            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW,

                    Uri.parse("http://play.google.com/store/apps/details?id="+ getActivity().getPackageName())));

        }



    }







    private void clearHighlights(){

        this.setHighlightRange(-1,-1);

        this.setHighlightRange(11,-1);

        this.setHighlightRange(7,-1);

    }



    /**
     * Loads a new interstitial unless the device is offline or another load is already flagged in
     * AppState.adLoading. The flag is set before any work, so repeated calls return early until
     * switchCalendarMode clears it. Registered test device ids receive test ads instead of live
     * ones.
     */
    private void loadBannerAd(){



        if(!isOnline() || AppState.adLoading ) {

            System.out.println("==>Another Ad in progress");

            return;

        }



        AppState.adLoading = true;



        try {

            // Any failure while building the progress dialog is printed and the ad load still goes
            // ahead.
            progressDialog = new ProgressDialog(getContext());

            progressDialog.setTitle("Loading Ad");

            progressDialog.setMessage("Please a moment loading the Advertaisement (Touch outside to Dismiss)");

            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            progressDialog.setCanceledOnTouchOutside(true);



        }catch (Exception Ex){

            Ex.printStackTrace();

        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // test devices
        adRequestBuilder.addTestDevice("0DBF917F37E0951CD18AF27F986818B2");
        adRequestBuilder.addTestDevice("A104539FC0E9244AFD9EE501DBFEBD42");
        adRequestBuilder.addTestDevice("142771B9EB964C58F0802536C2CEE0E1");
        adRequestBuilder.addTestDevice("B37BF88A8349CFBE8F98AF7B3024E8EF");
        adRequestBuilder.addTestDevice("5B180310CF483A1E070C58CCFFEFB84E");


        // Create ad request.

        AdRequest adRequest = adRequestBuilder.build();



        // Every load replaces interstitialAd with a new instance, so later calls on it act on the
        // most recent one.
        interstitialAd = new InterstitialAd(getActivity());

        // The ad unit id comes from a string resource, so changing units needs no code change.
        interstitialAd.setAdUnitId(getString(R.string.ibanner_id));



        interstitialAd.loadAd(adRequest);

        // Set an AdListener.

        interstitialAd.setAdListener(new AdLoadListener(this));

    }





    private void resetState(){



    }



    /**
     * Moves the shared ad state forward after an ad. First, adState becomes savedAdState when it
     * was adStateShown, otherwise adStateNone. If adResetPending is set, savedAdState is cleared
     * to adStateNone and adState keeps the value from the first step. Otherwise adState is set to
     * the unchanged savedAdState, whatever the first step produced. The loading flag is then
     * cleared so loadBannerAd can run again, and the remaining flags are reset. Any exception is
     * printed and the later steps are skipped.
     */
    final void switchCalendarMode(){

        try{

            AppState.adState = (AppState.adState==AppState.adStateShown)?AppState.savedAdState:AppState.adStateNone;

            AppState.savedAdState = (AppState.adResetPending)? AppState.adStateNone:AppState.savedAdState;

            AppState.adState = (!AppState.adResetPending)? AppState.savedAdState:AppState.adState;

            AppState.adLoading = false;

            AppState.resetAdFlags();

            AppState.refreshState();



        }catch (Exception ex){

            ex.printStackTrace();

        }



    }

    /**
     * Sends the last text built by displayDayInfo through the system chooser as plain text. The
     * subject appends AppState.today's toString directly, with no separator.
     */
    final void shareDetails(){

        String messageSent = "Choose sharing method";

        Intent messageIntent = new Intent();

        messageIntent.setAction(Intent.ACTION_SEND);

        messageIntent.setType("text/plain");


        String shareText = AppState.shareText;

        messageIntent.putExtra(Intent.EXTRA_SUBJECT, "Calendar Details"+AppState.today);

        messageIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        startActivity(Intent.createChooser(messageIntent,messageSent));



    }



    /**
     * Calls show on the current interstitial, then marks adResetPending whenever adState is not
     * adStateShown (otherwise it keeps its old value) before running switchCalendarMode. An
     * exception, for instance from a null interstitialAd, skips both later steps.
     */
    final void onAdClosed(){

        try{

            interstitialAd.show();

            AppState.adResetPending = (AppState.adState != AppState.adStateShown)?true:AppState.adResetPending;

            this.switchCalendarMode();



        }catch (Exception ex){

            ex.printStackTrace();

        }



    }



    /**
     * Writes the raw formatted month first, because updateMonthLabel can only parse that shape
     * before it replaces the text with the localized label.
     */
    @Override
    public void onResume() {
        super.onResume();

        monthNameView.setText(monthYearFormat.format(calendarView.getFirstDayOfCurrentMonth()));

        this.updateMonthLabel();
    }

    /**
     * Inflates the tab, binds views and sets up the calendar. The current date is set to
     * AppState.today during setup and then to AppState.selectedDate, so the selected month is the
     * one shown. mutableBookings and its adapter are handed to CalendarDateListener, which shares
     * them with the list view. Listeners for the arrow, share, rate and month/week toggle buttons,
     * and for calendar scrolling, are attached here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_tab,container,false);
        final List<String> mutableBookings = new ArrayList<>();

        ListView bookingsListView = (ListView)v.findViewById(R.id.bookings_listview);
        monthNameView = (TextView) v.findViewById(R.id.monthname);
        prevMonthButton = (Button) v.findViewById(R.id.calendar_left_arrow);
        nextMonthButton = (Button) v.findViewById(R.id.calendar_right_arrow);
        shareButton = (Button) v.findViewById(R.id.calendar_share);
        rateButton = (Button) v.findViewById(R.id.rateus);

        final ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, mutableBookings);
        bookingsListView.setAdapter(adapter);

        calendarView = (CompactCalendarView) v.findViewById(R.id.compactcalendar_view);
        historyDataView = (TextView)v.findViewById(R.id.historyData);

        calendarView.setUseThreeLetterAbbreviation(false);
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.setCurrentDate(AppState.today);
        this.clearHighlights();
        this.initYearRange(2017);
        calendarView.invalidate();

        calendarView.setUseThreeLetterAbbreviation(true);
        logEvents(calendarView);

        // Names run Monday to Sunday to match setFirstDayOfWeek(Calendar.MONDAY) above; the order
        // must change if the first day does.
        calendarView.setDayColumnNames(new String[]{getActivity().getResources().getString(R.string.monday),getActivity().getResources().getString(R.string.tuesday),getActivity().getResources().getString(R.string.wednesday),getActivity().getResources().getString(R.string.thursday),getActivity().getResources().getString(R.string.friday),getActivity().getResources().getString(R.string.satday),getActivity().getResources().getString(R.string.sunday)});

        calendarView.setCurrentDate(AppState.selectedDate);
        monthNameView.setTypeface(MainActivity.fontTypeface);
        monthNameView.setText(monthYearFormat.format(calendarView.getFirstDayOfCurrentMonth()));

        this.updateMonthLabel();

        // The database is opened before the date listener is attached, so a date tap can always
        // query it.
        dbHelper = new CalendarDatabase(getActivity());

        dbHelper.openSourceDatabase();

        calendarView.setListener(new CalendarDateListener(this, mutableBookings, adapter));



        prevMonthButton.setOnClickListener(new PreviousMonthClickListener(this));



        nextMonthButton.setOnClickListener(new NextMonthClickListener(this));



        shareButton.setOnClickListener(new UpdateClickListener(this));



        rateButton.setOnClickListener(new RefreshClickListener(this));



        v.findViewById(R.id.toggle_month).setOnClickListener(createMonthListener());

        v.findViewById(R.id.toggle_week).setOnClickListener(createWeekListener());



        calendarView.setAnimationListener(new CalendarScrollListener(this));
        return v;


    }

    /**
     * Runs after onCreateView, so the calendar view and the open database already exist. It
     * refreshes AppState.today, shows the details for the selected date, requests the history
     * text, wires the add-event button and draws all dots.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppState.today = new Date();

        AppState.calendarView = calendarView;

        showDayDetails(AppState.selectedDate);



        requestHistory();



        // The add-event button belongs to the activity layout, not this fragment's view, so it is
        // looked up through getActivity.
        fab = getActivity().findViewById(R.id.fab);

        fab.setOnClickListener(new AddEventClickListener(this));



        this.updateMonthLabel();

        refreshEvents();

    }



    /**
     * Turns the month text into a localized label. It only works on text in the monthYearFormat
     * shape, so each call must follow a setText in that format, as onResume and onCreateView do.
     */
    public void updateMonthLabel() {

        int labelIndex = -1;

        String label  = monthNameView.getText()+"";

        // Splitting "AUG - <year>" on "-" gives "AUG " and " <year>". Part 0 is trimmed before
        // matching, but part 1 keeps its leading space, so the result reads localized-name, dash,
        // space, year.
        String[] labelInfo = label.split("-");

        String labelMonth = labelInfo[0].toUpperCase().trim();

        // Only English three-letter abbreviations match; any other text leaves labelIndex at -1,
        // so the second switch does nothing and the current text is written back unchanged.
        switch (labelMonth){

            case "JAN":

                labelIndex = 0; break;

            case "FEB":

                labelIndex = 1; break;

            case "MAR":

                labelIndex = 2; break;

            case "APR":

                labelIndex = 3; break;

            case "MAY":

                labelIndex = 4; break;

            case "JUN":

                labelIndex = 5; break;

            case "JUL":

                labelIndex = 6; break;

            case "AUG":

                labelIndex = 7; break;

            case "SEP":

                labelIndex = 8; break;

            case "OCT":

                labelIndex = 9; break;

            case "NOV":

                labelIndex = 10; break;

            case "DEC":

                labelIndex = 11; break;



        }



        switch (labelIndex){

            case 0:

                label = getResources().getString(R.string.jan)+"-"+labelInfo[1]; break;

            case 1:

                label = getResources().getString(R.string.feb)+"-"+labelInfo[1]; break;

            case 2:

                label = getResources().getString(R.string.mar)+"-"+labelInfo[1]; break;

            case 3:

                label = getResources().getString(R.string.apr)+"-"+labelInfo[1]; break;

            case 4:

                label = getResources().getString(R.string.may)+"-"+labelInfo[1]; break;

            case 5:

                label = getResources().getString(R.string.jun)+"-"+labelInfo[1]; break;

            case 6:

                label = getResources().getString(R.string.jul)+"-"+labelInfo[1]; break;

            case 7:

                label = getResources().getString(R.string.aug)+"-"+labelInfo[1]; break;

            case 8:

                label = getResources().getString(R.string.sep)+"-"+labelInfo[1]; break;

            case 9:

                label = getResources().getString(R.string.oct)+"-"+labelInfo[1]; break;

            case 10:

                label = getResources().getString(R.string.nov)+"-"+labelInfo[1]; break;

            case 11:

                label = getResources().getString(R.string.dec)+"-"+labelInfo[1]; break;



        }



        // Other screens read the month label from here, so it is updated even when the text did
        // not change.
        AppState.selectedMonthLabel = label;

        monthNameView.setTypeface(MainActivity.fontTypeface);

        monthNameView.setText(label);

        this.calendarView.invalidate();





    }



    /**
     * Any exception from the connectivity check is treated as offline.
     */
    public boolean isOnline(){


        try {

            return ConnectivityReceiver.isConnected();

        }catch (Exception ex){

            return false;

        }

    }



    /**
     * Adds a dot for each stored date whose type is "A" (black) or "P" (white), after trimming and
     * upper-casing the type; any other type adds nothing. A date is skipped when an event on that
     * day already carries the same type, ignoring case. A date that fails to parse makes setTime
     * throw, ending the loop; refreshEvents catches that.
     */
    public void addStoredEvents() {

        HashMap<String,String> amavasyaPournai = dbHelper.getAmavasyaPournamiDates();

        for(String amavasyaDate : amavasyaPournai.keySet()){

            String typeOfDay = amavasyaPournai.get(amavasyaDate);

            Date eventDate = parseDate(amavasyaDate);

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(eventDate);

            long dateInMillis = calendar.getTimeInMillis();

            List<Event> eventsAlreadyExists = calendarView.getEvents(dateInMillis);

            boolean eventExists = false;

            for(int i = 0 ; i < eventsAlreadyExists.size() && !eventExists;i++){

                if(eventsAlreadyExists.get(i).getData().toString().equalsIgnoreCase(typeOfDay)){

                    eventExists = true;

                }else {

                    eventExists = false;

                }

            }

            if(!eventExists){

                switch (typeOfDay.trim().toUpperCase()){

                    case "A":

                        Event calendarEvent2 = new Event(Color.argb(255, 0, 0, 0), dateInMillis, typeOfDay);
                        calendarView.addEvent(calendarEvent2,true);
                        break;

                    case "P":

                        Event calendarEvent1 = new Event(Color.argb(255, 255, 255, 255), dateInMillis, typeOfDay);
                        calendarView.addEvent(calendarEvent1,true);
                        break;

                }



            }





        }



    }



    /**
     * Adds yellow dots for the database events of AppState.selectedDate. Each CalendarEvent object
     * itself becomes the dot's data, so the duplicate check compares toString values. The existing
     * events are fetched once, for the whole selected month, before the loop.
     */
    public void addHighlightEvents(){

        List<CalendarEvent> daysEvents = dbHelper.getEventsForDate(AppState.formatDate(AppState.selectedDate));

        List<Event> eventsAlreadyExists = calendarView.getEventsForMonth(AppState.selectedDate);

        for(int i = 0 ; i < daysEvents.size() ;i++){

            CalendarEvent event  = daysEvents.get(i);

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(parseDate(event.getDate()));

            long dateInMillis = calendar.getTimeInMillis();

            boolean eventExists = false;

            for(int j = 0 ; j < eventsAlreadyExists.size() && !eventExists;j++){

                if(eventsAlreadyExists.get(j).getData().toString().equalsIgnoreCase(event.toString())){

                    eventExists = true;

                }else {

                    eventExists = false;

                }

            }

            if(!eventExists) {

                Event calendarEvent = new Event(Color.argb(255, 255, 255, 0), dateInMillis, event);

                calendarView.addEvent(calendarEvent,true);

            }



        }

    }



    /**
     * Draws the dots in order: stored full and new moon days, then the selected day's festivals,
     * then its user events. The first two steps are each wrapped so a failure does not stop the
     * later ones. Exceptions from addHighlightEvents reach the caller.
     */
    public void refreshEvents(){

        resetState();

        try{

            addStoredEvents();

        }catch (Exception Ex){

            Ex.printStackTrace();

        }



        try{

            loadSelectedDay();

        }catch (Exception Ex){

            Ex.printStackTrace();

        }



        addHighlightEvents();



    }



    /**
     * try-with-resources closes the festival cursor even when adding events throws; any exception
     * is discarded without logging.
     */
    public void loadSelectedDay() {

        try (Cursor festivals = dbHelper.queryFestivals(AppState.selectedDate)) {

            addFestivalEvents(festivals);

        }catch (Exception ex){}



    }



}
