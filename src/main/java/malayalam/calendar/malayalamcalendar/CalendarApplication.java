package malayalam.calendar.malayalamcalendar;

import android.app.Application;

import com.onesignal.Kb;

public class CalendarApplication extends Application {
    private static CalendarApplication instance;

    public static synchronized CalendarApplication getInstance() {
        return instance;
    }

    private void initOneSignal() {
        Kb.a(Kb.k.VERBOSE, Kb.k.NONE);

        // OneSignal Initialization
        Kb.a(Kb.n.Notification);
        Kb.b_2 builder = Kb.d(this);
        builder.a(Kb.n.Notification);
        builder.a(true);
        builder.a();

    }

    /**
     * instance is assigned only after initOneSignal returns, so getInstance yields null until
     * then, including during that call.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initOneSignal();
        instance = this;

    }
}
