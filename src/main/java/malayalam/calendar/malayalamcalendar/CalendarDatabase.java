/*
 * Gives the app read and write access to a prebuilt SQLite file shipped in the assets, which holds
 * per-date calendar rows, festivals, user events, headings and quotes. openSourceDatabase copies
 * the asset into the app's databases directory when it is missing, and it has to run before the
 * getters because onCreate and onUpgrade are empty and create no tables. The query methods turn
 * rows into DayInfo, CalendarEvent or Quote objects and close both the cursor and the database.
 * The exceptions are queryFestivals and getHeadings, which hand back an open Cursor. The context
 * passed in is kept in a static field shared by every instance.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import malayalam.calendar.malayalamcalendar.model.CalendarEvent;
import malayalam.calendar.malayalamcalendar.model.DayInfo;
import malayalam.calendar.malayalamcalendar.model.Quote;

public class CalendarDatabase extends SQLiteOpenHelper {
    /**
     * The same name is used for the asset file, the copied file and the helper's database, which
     * is what lets the helper open the copied data.
     */
    private static final String DATABASE_NAME = "mydb_m1_1.sqlite";
    /**
     * Raising the version makes SQLiteOpenHelper call onUpgrade, which does nothing here, so the
     * copied file is not replaced.
     */
    private static final int DATABASE_VERSION = 7;

    /**
     * Static, so the context of the last helper constructed is the one that every instance and
     * getDbPath use.
     */
    static Context appContext;

    public CalendarDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context;
    }

    /**
     * Builds the copy target from the app's data directory instead of asking the context for the
     * database path.
     */
    private static String getDbPath() {
        return appContext.getApplicationInfo().dataDir + "/databases/" + DATABASE_NAME;
    }

    /**
     * Returns an open cursor of date and name for every festival in the month of displayDate; the
     * caller must close it.
     */
    public Cursor queryFestivals(Date displayDate) {
        SQLiteDatabase db = this.getReadableDatabase();
        Calendar c = Calendar.getInstance();
        c.setTime(displayDate);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        String monthString;
        // Calendar.MONTH is zero-based, so one is added and single-digit months get a leading
        // zero. March 2021 gives month 2, then "03", then the pattern "2021-03%". October gives 9,
        // which is over 8, and becomes "10".
        if (month > 8) {
            monthString = (month + 1) + "";
        } else {
            monthString = "0" + (month + 1);
        }
        String query = year + "-" + monthString;
        Cursor c1 = null;
        String QueryString = "select `Date` , `Name`  from festivals where `Date` like ? ";
        c1 = db.rawQuery(QueryString, new String[]{query + "%"});
        return c1;
    }

    /**
     * Looks up the row whose Date equals dateToFind exactly and passes its 26 columns, in order,
     * to the DayInfo constructor. Returns null when no row matches.
     */
    public DayInfo getDayInfo(String dateToFind) {
        DayInfo event = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String QueryString = "select `Date` , `Place` , `City` , `Year` , `Month` , `DayOfMonth` , `WeekDay` , `Sunrise` , `Sunset` , `YearName` , `VedicRitu` , `MonthName` , `Ayana` , `Paksha` , `Tithi` , `Nakshatra` , `Yoga` , `Karana` , `Durmuhurtam` , `Varjyam` , `RahuKalam` , `Yamagandam` , `AmritKalam` , `GulikaiKalam` , `AbhijitMuhurtam` , `Festival`  from convertcsv where date=?";
        Cursor c = db.rawQuery(QueryString, new String[]{dateToFind});

        if (c != null) {
            // If several rows share the date, each one replaces the previous, so the last row read
            // is returned.
            while (c.moveToNext()) {
                event = new DayInfo(c.getString(0), c.getString(1),
                        c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7),
                        c.getString(8), c.getString(9), c.getString(10),
                        c.getString(11), c.getString(12), c.getString(13),
                        c.getString(14), c.getString(15), c.getString(16),
                        c.getString(17), c.getString(18), c.getString(19),
                        c.getString(20), c.getString(21), c.getString(22),
                        c.getString(23), c.getString(24), c.getString(25));
            }
            c.close();
            db.close();
        }
        return event;
    }

    /**
     * Streams the asset into the databases directory in 1 KB chunks. It creates the directory
     * first if needed and overwrites any file already there.
     */
    public void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = appContext.getAssets().open(DATABASE_NAME);
        String outFileName = getDbPath();
        File dir = new File(appContext.getApplicationInfo().dataDir + "/databases/");
        if (!dir.exists())
            dir.mkdir();
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; a zero-length read would also end
        // it.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Adds one row to events with the date, heading and description bound as parameters. Any SQL
     * error is printed and swallowed, so callers get no signal of failure.
     */
    public void insertEvent(CalendarEvent event) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            db.execSQL("insert into events(eventdate,eventheading,eventdesc) values(?,?,?)",
                    new Object[]{event.getDate(), event.getHeading(), event.getDescription()});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps each date to its marker letter, matched in upper or lower case. The letter is stored as
     * found, not normalised, and a repeated date keeps the last value read.
     */
    public java.util.HashMap<String, String> getAmavasyaPournamiDates() {
        SQLiteDatabase db = this.getReadableDatabase();
        String QueryString = "select `Date`,`Amavasya_Pournami`  from convertcsv where Amavasya_Pournami in ('A','P','p','a')";
        Cursor c = db.rawQuery(QueryString, null);
        java.util.HashMap<String, String> events = new java.util.HashMap<String, String>();
        if (c != null) {
            while (c.moveToNext()) {
                events.put(c.getString(0), c.getString(1));
            }
            c.close();
            db.close();
        }
        return events;
    }

    public List<CalendarEvent> getEventsForDate(String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        // LIKE with a trailing % makes the argument a prefix, so a shorter string returns events
        // for every date that begins with it; any % or _ inside the argument also acts as a
        // wildcard.
        String QueryString = "select eventdate,eventheading,eventdesc  from events where eventdate like ?";
        Cursor c = null;
        List<CalendarEvent> events = new LinkedList<CalendarEvent>();
        c = db.rawQuery(QueryString, new String[]{date + "%"});
        if (c != null) {
            while (c.moveToNext()) {
                events.add(new CalendarEvent(c.getString(0), c.getString(1), c.getString(2)));
            }
            c.close();
            db.close();
        }
        return events;
    }

    /**
     * Returns every row and column of headings as an open cursor that the caller must close.
     */
    public Cursor getHeadings() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("headings", null, null, null, null, null, null);
        return c;
    }

    /**
     * Reads all quotes into Quote objects in table order, and returns an empty list, never null,
     * when there are no rows.
     */
    public List<Quote> getQuotes() {
        List<Quote> quotes = new LinkedList<Quote>();
        SQLiteDatabase db = this.getReadableDatabase();
        String QueryString = "select `quote` , `dateOfFetch` , `url` , `category` , `tags` , `author`   from quotes ";
        Cursor c = db.rawQuery(QueryString, null);
        if (c != null) {
            while (c.moveToNext()) {
                Quote q = new Quote();
                q.setQuote(c.getString(0));
                q.setDateOfFetch(c.getString(1));
                q.setUrl(c.getString(2));
                q.setCategory(c.getString(3));
                q.setTags(c.getString(4));
                q.setAuthor(c.getString(5));
                quotes.add(q);
            }
            c.close();
            db.close();
        }
        return quotes;
    }

    /**
     * Tables come only from the copied asset file, so the helper creates nothing itself.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Version bumps neither migrate nor recopy data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Copies the asset only when no file exists at the context's database path, wrapping a copy
     * failure in a RuntimeException. It then opens that file directly.
     */
    public SQLiteDatabase openSourceDatabase() {
        File file = appContext.getDatabasePath(DATABASE_NAME);
        if (!file.exists()) {
            try {
                copyDatabaseFromAssets();
            } catch (IOException mie) {
                throw new RuntimeException("Error creating source database", mie);
            }
        }
        // This connection is separate from the helper's own and is returned for the caller to
        // close.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
