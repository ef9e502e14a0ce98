/*
 * Static fields that the activity, the tabs and the listeners all read and write, so the values
 * outlive any single view and last for the whole process; the tests reset them before each run.
 * The ad break is decided by summing five tap counters against AD_BREAK_TAPS, and it is cleared by
 * refreshState together with resetAdFlags.
 */
package malayalam.calendar.malayalamcalendar.util;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * State shared by the activity and its tabs: the selected day, the texts to share, and the taps
 * counted towards the next ad break.
 */
public class AppState {
    public static final int adStateNone = 0;
    public static final int adStateShown = 1;
    public static final int adStateClosed = 2;

    /** The preference key that marks the app as rated. */
    public static final String adKey = "rated";

    /** Taps counted since the last ad break before the next one. */
    private static final int AD_BREAK_TAPS = 5;

    /**
     * Starts as the moment the class loads; callers overwrite it to move the selection.
     */
    public static Date selectedDate = new Date();
    public static Date today = new Date();

    /**
     * Only the sum of these five counters decides the ad break.
     */
    public static int daySelectCount;
    public static int dayClickCount;
    public static int nextMonthClickCount;
    public static int prevMonthClickCount;
    public static int pageChangeCount;

    public static int currentPage;
    public static boolean calendarExpanded = true;
    public static CompactCalendarView calendarView;

    public static String shareText = "";
    public static String eventDetailsText = "";
    public static String selectedMonthLabel = "";
    public static String footerText = "http://play.google.com/store/apps/details?id=malayalam.calendar.malayalamcalendar";
    public static boolean festivalsEnabled = true;

    public static boolean adShown;
    public static boolean adLoading;
    public static boolean adResetPending;
    public static int adState = adStateNone;
    public static int savedAdState = adStateNone;

    /** Taps counted since the last ad break. */
    public static int adCounter() {
        // For example, two day taps plus three page changes give 5, which is enough for isAdReady.
        return daySelectCount + dayClickCount + nextMonthClickCount + prevMonthClickCount + pageChangeCount;
    }

    public static boolean isAdReady() {
        return adCounter() >= AD_BREAK_TAPS;
    }

    /**
     * Leaves the counters alone; pair it with refreshState to start a new break.
     */
    public static void resetAdFlags() {
        adShown = false;
        adLoading = false;
        adResetPending = false;
    }

    /** Starts counting taps towards the next ad break. */
    public static void refreshState() {
        daySelectCount = 0;
        dayClickCount = 0;
        nextMonthClickCount = 0;
        prevMonthClickCount = 0;
        pageChangeCount = 0;
    }

    /** "yyyy-MM-dd" to a date; null when the text is not such a date. */
    public static Date parseDate(String date) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe,
            // and Locale.US keeps ASCII digits whatever the device locale. The format is lenient,
            // so a month of 13 rolls into the next year instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The "yyyy-MM-dd" key of a date. */
    public static String formatDate(Date date) {
        // Uses the default time zone, as parseDate does, so the two round-trip a day key.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
