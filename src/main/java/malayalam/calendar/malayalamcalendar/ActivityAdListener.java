package malayalam.calendar.malayalamcalendar;

import com.google.android.gms.ads.AdListener;

class ActivityAdListener extends AdListener {
   final MainActivity activity;

   ActivityAdListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdLoaded() {
      // Forwards the ad callback onAdLoaded() to the activity's showAdIfLoaded.
      this.activity.showAdIfLoaded();
   }
}
