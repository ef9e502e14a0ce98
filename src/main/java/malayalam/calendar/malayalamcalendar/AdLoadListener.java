/*
 * The fragment is fixed at construction and receives every load callback of the ad this listener
 * is attached to; no other ad events are handled.
 */
package malayalam.calendar.malayalamcalendar;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards the ad callback onAdLoaded() to the fragment's showAdIfLoaded.
 */
class AdLoadListener extends AdListener {
   final CalendarFragment fragment;

   AdLoadListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAdLoaded() {
      this.fragment.showAdIfLoaded();
   }
}
