/*
 * Application subclass that, when the process starts, sets up OneSignal push notifications and
 * then publishes itself as a static singleton reachable through getInstance.
 */
package malayalam.calendar.malayalamcalendar;

import android.app.Application;

import com.onesignal.OneSignal;

public class CalendarApplication extends Application {
    private static CalendarApplication instance;

    /**
     * Returns null until onCreate has finished, because instance is assigned only after the
     * OneSignal setup.
     */
    public static synchronized CalendarApplication getInstance() {
        return instance;
    }

    private void initOneSignal() {
        // Verbose logging goes to logcat and no log alerts appear on screen.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Asks OneSignal to drop the device's subscription when the user turns notifications off.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        initOneSignal();
        instance = this;

    }
}
