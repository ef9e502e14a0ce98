package malayalam.calendar.malayalamcalendar;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards the ad callback onAdLoaded() to the fragment's showAdIfLoaded.
 */
class FragmentAdListener extends AdListener {
   final CalendarFragment fragment;

   FragmentAdListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAdLoaded() {
      this.fragment.showAdIfLoaded();
   }
}
