/*
 * Drives the calendar tab through the real activity and the sample database. Each test launches
 * MainActivity on the day set in AppTestBase, acts through clicks, synthesized touches or
 * AppState, and checks view texts, started intents and the calendar's event marks. tapDay turns a
 * day number into screen coordinates from the calendar view's size and the weekday of the month's
 * first day, and marks renders each mark as its colour integer and its text.
 */
package malayalam.calendar.malayalamcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.onesignal.OneSignal;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import malayalam.calendar.malayalamcalendar.model.CalendarEvent;
import malayalam.calendar.malayalamcalendar.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest extends AppTestBase {

    /**
     * The pager opens on the first tab showing the selected day's details, and the festival layout
     * is hidden because that day has no festival.
     */
    @Test
    public void startShowsTheSelectedDayOnTheCalendarTab() {
        MainActivity activity = launch();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("ഡിസംബർ- 2026", text(activity, R.id.monthname));
        assertEquals("2026-12-14,തിങ്കൾ", text(activity, R.id.formatted_date));
        assertTrue(text(activity, R.id.tithi).startsWith("തിഥി: "));
        assertTrue(text(activity, R.id.sun_times).startsWith("സൂര്യോദയം: 06:"));
        assertEquals(View.GONE, activity.findViewById(R.id.festiveLayout).getVisibility());
        // the push stand-in was set up by CalendarApplication
        assertSame(RuntimeEnvironment.getApplication(), OneSignal.initialized.context);
    }

    /**
     * A date with no row in the database leaves the detail views empty and does not close the
     * activity.
     */
    @Test
    public void aDateWithoutARowLeavesTheDetailsEmpty() {
        AppState.selectedDate = AppState.parseDate("2025-11-30");
        MainActivity activity = launch();
        assertEquals("", text(activity, R.id.formatted_date));
        assertEquals("", text(activity, R.id.tithi));
        assertFalse(activity.isFinishing());
    }

    /**
     * Tapping a cell updates the details, shows the festival layout for a festival day, keeps the
     * month label and moves AppState.selectedDate.
     */
    @Test
    public void tappingADayShowsItsDetailsAndMonthLabel() {
        MainActivity activity = launch();
        tapDay(activity, 25);
        assertEquals("2026-12-25,വെള്ളി", text(activity, R.id.formatted_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.festiveLayout).getVisibility());
        assertEquals("ക്രിസ്മസ്", text(activity, R.id.festival));
        assertEquals("ഡിസംബർ- 2026", text(activity, R.id.monthname));
        assertEquals("2026-12-25", AppState.formatDate(AppState.selectedDate));
    }

    /**
     * awaitText returns the view's text after its timeout, so waiting one second for an empty text
     * that never appears gives back the previous line, which proves the view kept it.
     */
    @Test
    public void historyLineOfTheSelectedDayAndNoneForAnUnknownDate() throws Exception {
        MainActivity activity = launch();
        TextView history = activity.findViewById(R.id.historyData);
        String line = "1911: Roald Amundsen's team reaches the South Pole.";
        assertEquals(line, awaitText(history, line, 10_000));
        // November is not in the service's data: the view keeps its text
        activity.findViewById(R.id.calendar_left_arrow).performClick();
        assertEquals(line, awaitText(history, "", 1_000));
    }

    /**
     * Each arrow moves one month, and the details follow the first day of the month shown rather
     * than the day selected before.
     */
    @Test
    public void arrowsChangeTheMonthAndTheDetailsFollow() {
        MainActivity activity = launch();
        activity.findViewById(R.id.calendar_right_arrow).performClick();
        assertEquals("ജനുവരി- 2027", text(activity, R.id.monthname));
        assertEquals("2027-01-01,വെള്ളി", text(activity, R.id.formatted_date));
        activity.findViewById(R.id.calendar_left_arrow).performClick();
        assertEquals("ഡിസംബർ- 2026", text(activity, R.id.monthname));
        assertEquals("2026-12-01,ചൊവ്വ", text(activity, R.id.formatted_date));
    }

    /**
     * The event is stored before launch so that the first load can already see it. The tap on the
     * selected day forces the marks to be rebuilt, and each expected list holds exactly one entry
     * per mark, so a duplicate after the refresh would fail. A day with nothing on it gives an
     * empty list.
     */
    @Test
    public void festivalsMoonDaysAndStoredEventsAreMarkedOnce() {
        CalendarDatabase database = new CalendarDatabase(RuntimeEnvironment.getApplication());
        database.openSourceDatabase();
        database.insertEvent(new CalendarEvent("2026-12-14", "Meeting", "Office"));
        MainActivity activity = launch();
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        tapDay(activity, 14); // a refresh of the marks
        assertEquals(List.of(Color.argb(255, 68, 255, 65) + " ക്രിസ്മസ്"), marks(calendar, "2026-12-25"));
        assertEquals(List.of(Color.BLACK + " A"), marks(calendar, "2026-12-09"));
        assertEquals(List.of(Color.WHITE + " P", Color.argb(255, 68, 255, 65) + " ധനു തിരുവാതിര"),
                marks(calendar, "2026-12-24"));
        assertEquals(List.of(Color.YELLOW + " 2026-12-14: Meeting - Office"), marks(calendar, "2026-12-14"));
        assertEquals(List.of(), marks(calendar, "2026-12-15"));
    }

    /**
     * Month toggling animates, so the looper is advanced by a second before the visibility is
     * checked. Week mode has no such wait and shrinks the grid below half its launch height, and
     * toggling back must restore the exact height.
     */
    @Test
    public void toggleButtonsHideAndShowTheGrid() {
        MainActivity activity = launch();
        View calendar = activity.findViewById(R.id.compactcalendar_view);
        int fullHeight = calendar.getHeight();
        activity.findViewById(R.id.toggle_month).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, calendar.getVisibility());
        activity.findViewById(R.id.toggle_month).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, calendar.getVisibility());

        activity.findViewById(R.id.toggle_week).performClick();
        idle();
        assertTrue(calendar.getHeight() < fullHeight / 2);
        activity.findViewById(R.id.toggle_week).performClick();
        idle();
        assertEquals(fullHeight, calendar.getHeight());
    }

    /**
     * The share goes through a chooser, so startedIntent unwraps it before the text is read. The
     * text must begin with the day line, contain the tithi row as a line of its own, and end with
     * the footer.
     */
    @Test
    public void shareSendsTheDayDetails() {
        MainActivity activity = launch();
        activity.findViewById(R.id.calendar_share).performClick();
        String shared = startedIntent().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("2026-12-14,തിങ്കൾ\nസൂര്യോദയം: "));
        assertTrue(shared.contains("\n" + text(activity, R.id.tithi) + "\n"));
        assertTrue(shared.endsWith("**മലയാളം കലണ്ടർ\n" + AppState.footerText + "\n"));
    }

    /**
     * checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent that
     * nothing resolves. With only the browser registered for the web URL, the market intent fails,
     * and the second click must land on the web page.
     */
    @Test
    public void rateUsOpensTheStorePageOrItsWebPage() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(Uri.parse("market://details?id=malayalam.calendar.malayalamcalendar"), startedIntent().getData());

        // no store app: the web page
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=malayalam.calendar.malayalamcalendar"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(web.getData(), startedIntent().getData());
    }

    /**
     * With no active network, ConnectivityReceiver reports offline. The counter of 10 is past the
     * break, so only the connectivity guard keeps the page change from loading an ad or showing a
     * dialog.
     */
    @Test
    public void noAdIsRequestedOffline() {
        MainActivity activity = launch();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppState.nextMonthClickCount = 10;
        activity.findViewById(R.id.calendar_right_arrow).performClick();
        activity.viewPager.setCurrentItem(1);
        idle();
        assertFalse(AppState.adLoading);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Taps the cell of a day of the month shown (Monday first, a header row, six weeks). */
    static void tapDay(MainActivity activity, int day) {
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.setTime(calendar.getFirstDayOfCurrentMonth());
        // (DAY_OF_WEEK + 5) % 7 turns Sunday=1 through Saturday=7 into a Monday-first column from
        // 0 to 6, and adding day - 1 gives the cell index. If the first of the month falls on a
        // Wednesday (4), its column is 2, and day 25 is index 26.
        int index = (first.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + day - 1;
        // Index 26 lies in column 26 % 7 = 5, so x is at 5.5 of seven column widths, the centre of
        // that column.
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f;
        // Row 26 / 7 = 3, plus one for the header row and a half for the centre, puts y at 4.5 of
        // seven row heights.
        float y = (index / 7 + 1.5f) * calendar.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time are read as a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static List<String> marks(CompactCalendarView calendar, String date) {
        List<String> marks = new ArrayList<>();
        for (Event event : calendar.getEvents(AppState.parseDate(date))) {
            // The colour integer, a space, then the mark's data, in the order getEvents returns
            // them.
            marks.add(event.getColor() + " " + event.getData());
        }
        return marks;
    }
}
