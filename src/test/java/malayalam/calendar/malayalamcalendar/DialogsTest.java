/*
 * Drives MainActivity under Robolectric through its dialogs. These are the ad-break notice shown
 * once enough calendar taps or page changes are counted in AppState, the rate dialog on coming
 * back to the calendar page, and the exit question on back press. Shown dialogs are read from
 * ShadowDialog and launched intents from startedIntent().
 */
package malayalam.calendar.malayalamcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import libs.mjn.prettydialog.PrettyDialog;
import malayalam.calendar.malayalamcalendar.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends AppTestBase {
    /**
     * The store link for the app's package. The positive buttons of the rate dialog and the exit
     * dialog are both expected to open it.
     */
    private static final Uri STORE_PAGE = Uri.parse("market://details?id=malayalam.calendar.malayalamcalendar");

    @Test
    public void adBreakAfterEnoughTapsOnTheCalendarAndOnPageChanges() {
        MainActivity activity = launch();
        // With the count preset to 3, the first tap leaves four, which the assertion message says
        // is not enough, and the second tap opens a PrettyDialog.
        AppState.daySelectCount = 3;
        CalendarTabTest.tapDay(activity, 15);
        assertNull("four taps are not enough", ShadowDialog.getLatestDialog());

        CalendarTabTest.tapDay(activity, 16);
        Dialog calendarAd = ShadowDialog.getLatestDialog();
        assertTrue(calendarAd instanceof PrettyDialog && calendarAd.isShowing());
        clickButton(calendarAd, activity.getString(R.string.okay));
        assertFalse(calendarAd.isShowing());
        // Dismissing the break is expected to zero the ad counter and leave no ad loading.
        assertEquals(0, AppState.adCounter());
        assertFalse(AppState.adLoading);

        // The page-change path works the same way: with four changes counted, one more change
        // opens a new dialog in activity.dialog, not the calendar's.
        AppState.pageChangeCount = 4;
        activity.viewPager.setCurrentItem(1);
        idle();
        assertTrue(activity.dialog.isShowing() && activity.dialog != calendarAd);
        clickButton(activity.dialog, activity.getString(R.string.okay));
        assertFalse(activity.dialog.isShowing());
        assertEquals(0, AppState.adCounter());
        assertFalse(AppState.adLoading || AppState.adShown);
    }

    @Test
    public void rateDialogAfterTwoPageChangesBackOnTheCalendarUntilRated() {
        MainActivity activity = launch();
        // Leaving the calendar page shows nothing. Coming back opens the rate dialog, whose
        // negative button opens the developer page.
        activity.viewPager.setCurrentItem(1);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        activity.viewPager.setCurrentItem(0);
        idle();
        MaterialDialog first = (MaterialDialog) ShadowDialog.getLatestDialog();
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Uri.parse(activity.getString(R.string.developer_page)), startedIntent().getData());

        activity.viewPager.setCurrentItem(1);
        activity.viewPager.setCurrentItem(0);
        idle();
        MaterialDialog second = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(second.isShowing());
        // Rating records AppState.adKey in the preferences. After that, a return to the calendar
        // opens no new dialog, so the latest one stays second.
        assertEquals(STORE_PAGE, startedIntent().getData());
        assertTrue(activity.prefs.contains(AppState.adKey));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null); // no ad break in between
        activity.viewPager.setCurrentItem(1);
        activity.viewPager.setCurrentItem(0);
        idle();
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backPressAsksBeforeLeaving() {
        MainActivity activity = launch();
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative answer keeps the activity open; the positive one finishes it and opens the
        // store page.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(STORE_PAGE, startedIntent().getData());
    }
}
