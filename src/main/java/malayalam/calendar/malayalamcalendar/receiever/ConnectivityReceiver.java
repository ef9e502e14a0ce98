/*
 * Asks the system ConnectivityManager, reached through the application instance, whether there is
 * an active network that reports itself connected.
 */
package malayalam.calendar.malayalamcalendar.receiever;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import malayalam.calendar.malayalamcalendar.CalendarApplication;

/**
 * Tells whether the device is online.
 */
public class ConnectivityReceiver {
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) CalendarApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as offline
        // rather than throwing.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
