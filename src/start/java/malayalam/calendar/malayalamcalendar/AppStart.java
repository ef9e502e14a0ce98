/*
 * Runs the app in-process under Robolectric and turns its first screen into output.
 * AppState.selectedDate must be set before the activity is built, since the first screen shows the
 * day selected at creation. The history text arrives later, so the main looper is drained in a
 * bounded loop before the window is drawn; otherwise the image and the printed line would miss it.
 */
package malayalam.calendar.malayalamcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import history.HistoryServer;
import malayalam.calendar.malayalamcalendar.util.AppState;

/**
 * The app's start under its host, Robolectric (the README's start command; not a test): the history
 * stand-in runs, MainActivity is built from the manifest, the main looper runs until the history
 * line has come, then the window is written to target/start.png and the calendar tab's texts are
 * printed. -Dstart.date=yyyy-MM-dd selects another day than today.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    /**
     * The print order of the detail rows; rows that are not currently shown are skipped.
     */
    private static final int[] ROWS = {R.id.formatted_date, R.id.festival, R.id.sun_times,
            R.id.formatted_year_ayanam, R.id.formatted_month_paksha, R.id.tithi, R.id.nakshatra, R.id.yoga,
            R.id.karana, R.id.durmuhurtam, R.id.varjyam, R.id.rahukalam, R.id.yamagandam, R.id.gulikaikalam,
            R.id.amritkalam, R.id.abhijitMuhurtam};

    @Test
    public void start() throws Exception {
        // Stops CloseGuard from reporting resources left unclosed during the run.
        dalvik.system.CloseGuard.setEnabled(false);
        HistoryServer.start(RuntimeEnvironment.getApplication().getString(R.string.hurl));
        if (System.getProperty("start.date") != null) {
            // Set before buildActivity so that the first screen already shows that day.
            AppState.selectedDate = AppState.parseDate(System.getProperty("start.date"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView history = activity.findViewById(R.id.historyData);
        // Waits at most 10 seconds; if no line arrives, the run goes on with an empty history.
        long end = System.currentTimeMillis() + 10_000;
        while (history.getText().length() == 0 && System.currentTimeMillis() < end) {
            // idle runs the main-thread work already posted, and the short sleep lets a reply from
            // another thread be posted before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        View window = activity.getWindow().getDecorView();
        // setup has already laid out the window; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target directory must exist, or the
        // stream fails to open.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("month: " + ((TextView) activity.findViewById(R.id.monthname)).getText());
        for (int id : ROWS) {
            TextView row = activity.findViewById(id);
            // isShown also checks the parent views, so a row inside a hidden layout is left out.
            if (row.isShown()) {
                System.out.println(row.getText());
            }
        }
        System.out.println("history: " + history.getText());
        System.out.println("window: " + png.getPath());
    }
}
