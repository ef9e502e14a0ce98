// Stand-in of the push notification service (not rebuilt): the set-up calls under the short names
// the app calls keep their settings; nothing is sent.
package com.onesignal;

import android.content.Context;

public class Kb {
    public enum k { VERBOSE, NONE }

    public enum n { Notification }

    public static k logLevel;
    public static k visualLevel;
    public static n displayOption;
    public static b_2 initialized;

    public static void a(k logLevel, k visualLevel) {
        Kb.logLevel = logLevel;
        Kb.visualLevel = visualLevel;
    }

    public static void a(n displayOption) {
        Kb.displayOption = displayOption;
    }

    public static b_2 d(Context context) {
        return new b_2(context);
    }

    public static class b_2 {
        public final Context context;
        public n displayOption;
        public boolean unsubscribeWhenNotificationsDisabled;

        b_2(Context context) {
            this.context = context;
        }

        public b_2 a(n displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public b_2 a(boolean unsubscribeWhenNotificationsDisabled) {
            this.unsubscribeWhenNotificationsDisabled = unsubscribeWhenNotificationsDisabled;
            return this;
        }

        public void a() {
            initialized = this;
        }
    }
}
