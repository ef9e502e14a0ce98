/*
 * Gives each test a known starting point. AppState is static and survives between tests in one
 * JVM, so freshState resets the selected day, the tap counters and the ad flags, and starts the
 * history server before each test. The static helpers launch MainActivity, drain the main looper,
 * read view texts, wait for text that arrives later, unwrap started intents and click dialog
 * buttons by their label.
 */
package malayalam.calendar.malayalamcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import history.HistoryServer;
import malayalam.calendar.malayalamcalendar.util.AppState;

/** Launches MainActivity as the app starts, on a day of the sample database, with the history stand-in. */
abstract class AppTestBase {
    @Before
    public void freshState() throws Exception {
        dalvik.system.CloseGuard.setEnabled(false); // the app leaves its database handles open
        // The texts the tests expect depend on this exact day.
        AppState.selectedDate = AppState.parseDate("2026-12-14");
        AppState.refreshState();
        AppState.resetAdFlags();
        // Started before every test, at the URL that the app's hurl string names.
        HistoryServer.start(RuntimeEnvironment.getApplication().getString(R.string.hurl));
    }

    static MainActivity launch() {
        // setup drives create, start, resume and visible; idle then runs whatever those steps
        // posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the view's text is the expected one, or the time is up. */
    static String awaitText(TextView view, String expected, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // When the expected text never comes, this waits the full time and returns whatever the
        // view holds, so the caller's assertEquals reports the actual text.
        while (!view.getText().toString().equals(expected) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        return view.getText().toString();
    }

    /** The intent of the last activity started, unwrapped from a chooser. */
    static Intent startedIntent() {
        // getNextStartedActivity removes the intent it returns, so each call reads the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT; any other intent is returned as it
        // is.
        return Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    static void clickButton(Dialog dialog, String label) {
        findButton((ViewGroup) dialog.getWindow().getDecorView(), label).performClick();
        idle();
    }

    /**
     * Searches the view tree depth-first; the first Button whose text equals the label wins, and
     * null means none was found.
     */
    private static Button findButton(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares the CharSequence text itself, so styled button text still
            // matches.
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            Button found = child instanceof ViewGroup ? findButton((ViewGroup) child, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
