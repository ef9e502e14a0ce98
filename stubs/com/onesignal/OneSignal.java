// Stand-in of the push notification service (not rebuilt): the set-up calls keep their settings;
// nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { VERBOSE, NONE }

    public enum OSInFocusDisplayOption { Notification }

    public static LOG_LEVEL logLevel;
    public static LOG_LEVEL visualLevel;
    public static OSInFocusDisplayOption displayOption;
    public static Builder initialized;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLevel = visualLevel;
    }

    public static void setInFocusDisplaying(OSInFocusDisplayOption displayOption) {
        OneSignal.displayOption = displayOption;
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public OSInFocusDisplayOption displayOption;
        public boolean unsubscribeWhenNotificationsDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribeWhenNotificationsDisabled) {
            this.unsubscribeWhenNotificationsDisabled = unsubscribeWhenNotificationsDisabled;
            return this;
        }

        /**
         * Only keeps this builder in the static field; the real init registers the device with the
         * push service, which nothing here does.
         */
        public void init() {
            initialized = this;
        }
    }
}
