/*
 * Checks MainActivity's four tabs under Robolectric: the tab strip and its indicator, adding an
 * event through the fab dialog and listing it on the events tab, the festivals tab's month list,
 * and the quote tab with its background image. Tests move the ViewPager or click views, then read
 * views, CalendarDatabase, or the intent a share button starts. The last test serves a slow image
 * from a local HTTP server to show that the fetch does not block the click.
 */
package malayalam.calendar.malayalamcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import malayalam.calendar.malayalamcalendar.model.CalendarEvent;
import malayalam.calendar.malayalamcalendar.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fourTabsAndATappedTitleShowsItsPageUnderTheIndicator() {
        MainActivity activity = launch();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        assertEquals(4, strip.getChildCount());
        assertEquals("Festivals", ((TextView) strip.getChildAt(2)).getText().toString());
        strip.getChildAt(2).performClick();
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        Bitmap drawn = Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888);
        strip.draw(new Canvas(drawn));
        // The last pixel row holds the indicator: it must be black under the selected tab's centre
        // and not black under the first tab.
        int bottom = strip.getHeight() - 1;
        assertEquals(Color.BLACK, drawn.getPixel(center(strip.getChildAt(2)), bottom));
        assertNotEquals(Color.BLACK, drawn.getPixel(center(strip.getChildAt(0)), bottom));
    }

    @Test
    public void addEventStoresItAndTheEventsTabListsAndSharesIt() {
        // Set before launch. The fab dialog is filled for the same day, and the events tab header
        // is expected to show that month.
        AppState.selectedDate = AppState.parseDate("2027-01-05");
        MainActivity activity = launch();
        activity.findViewById(R.id.fab).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.heading)).setText("Vishu sadya");
        ((EditText) dialog.findViewById(R.id.eventdesc)).setText("At home");
        ((DatePicker) dialog.findViewById(R.id.eventDate)).updateDate(2027, 0, 5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        List<CalendarEvent> stored = new CalendarDatabase(activity).getEventsForDate("2027-01-05");
        assertEquals("2027-01-05: Vishu sadya - At home", stored.get(0).toString());

        activity.viewPager.setCurrentItem(1);
        idle();
        LinearLayout events = activity.findViewById(R.id.evntLayout);
        // Only odd children are read: heading, description and date at 1, 3 and 5.
        assertEquals("Vishu sadya", ((TextView) events.getChildAt(1)).getText().toString());
        assertEquals("At home", ((TextView) events.getChildAt(3)).getText().toString());
        assertEquals("2027-01-05", ((TextView) events.getChildAt(5)).getText().toString());
        assertEquals("ജനുവരി- 2027", text(activity, R.id.fest_monthname));
        activity.findViewById(R.id.fest_share).performClick();
        // The events share carries the list in EXTRA_SUBJECT, ending with one tab-separated line
        // per event.
        assertTrue(startedIntent().getStringExtra(Intent.EXTRA_SUBJECT)
                .endsWith("2027-01-05\t:Vishu sadya\tAt home\n"));
    }

    @Test
    public void festivalsTabListsTheMonthsFestivalsAndSharesThem() {
        MainActivity activity = launch();
        activity.viewPager.setCurrentItem(2);
        idle();
        TableLayout festivals = activity.findViewById(R.id.festLayout);
        // Two rows for this month. The share text below gives the same two festivals under the
        // month header, one date and name per line.
        assertEquals(2, festivals.getChildCount());
        TableRow christmas = (TableRow) festivals.getChildAt(1);
        assertEquals("2026-12-25", ((TextView) christmas.getChildAt(0)).getText().toString());
        assertEquals("ക്രിസ്മസ്", ((TextView) christmas.getChildAt(1)).getText().toString());
        assertEquals("ഡിസംബർ- 2026", text(activity, R.id.festival_monthname));
        activity.findViewById(R.id.festival_share).performClick();
        assertEquals("ഡിസംബർ- 2026\n2026-12-24\t:ധനു തിരുവാതിര\n2026-12-25\t:ക്രിസ്മസ്\n",
                startedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quoteTabShowsAQuoteOverABackgroundWithNextAndShare() {
        MainActivity activity = launch();
        activity.viewPager.setCurrentItem(3);
        idle();
        List<String> quotes = List.of("ഒരുമയുണ്ടെങ്കിൽ ഉലക്കമേലും കിടക്കാം.", "മിന്നുന്നതെല്ലാം പൊന്നല്ല.",
                "പല തുള്ളി പെരുവെള്ളം.", "അധികമായാൽ അമൃതും വിഷം.", "അറിവാണ് ഏറ്റവും വലിയ സമ്പത്ത്.",
                "ക്ഷമ ശക്തിയുടെ അടയാളമാണ്.");
        assertTrue(quotes.contains(text(activity, R.id.quoteText)));
        assertNotNull(activity.findViewById(R.id.quoteBackground).getBackground());
        activity.findViewById(R.id.nextQuote).performClick();
        String shown = text(activity, R.id.quoteText);
        // nextQuote may show the same quote again, so only membership in these six is checked.
        assertTrue(quotes.contains(shown));
        activity.findViewById(R.id.shareQuote).performClick();
        assertEquals(shown, startedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aQuoteImageIsFetchedWithoutHoldingTheScreen() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 PNG, so a width of 7 later identifies it as the loaded background.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 takes a free port. The handler waits 1500 ms before answering, longer than the
        // 1000 ms allowed for the click.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/q.png", exchange -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            MainActivity activity = launch();
            // Every quote row points at the local server, so whichever quote comes next loads the
            // slow image.
            new CalendarDatabase(activity).getWritableDatabase().execSQL("update quotes set url = ?",
                    new Object[] {"http://127.0.0.1:" + server.getAddress().getPort() + "/q.png"});
            activity.viewPager.setCurrentItem(3);
            idle();
            long start = System.currentTimeMillis();
            activity.findViewById(R.id.nextQuote).performClick();
            // Returning within 1000 ms while the response takes 1500 ms shows the image is not
            // fetched on the clicking thread.
            assertTrue(System.currentTimeMillis() - start < 1000);
            View background = activity.findViewById(R.id.quoteBackground);
            // Polls for up to 10 seconds, calling idle() and sleeping 10 ms between checks, until
            // the background is the 7-pixel-wide image.
            long end = System.currentTimeMillis() + 10000;
            while (background.getBackground().getIntrinsicWidth() != 7 && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(10);
            }
            assertEquals(7, background.getBackground().getIntrinsicWidth());
        } finally {
            // Placed in finally, so the server stops and frees its port even when an assertion
            // fails.
            server.stop(0);
        }
    }

    /**
     * Horizontal midpoint in the parent's coordinates: left 200 and right 400 give 300. It serves
     * as the bitmap's x because the strip draws from its own origin.
     */
    private static int center(View view) {
        return (view.getLeft() + view.getRight()) / 2;
    }
}
