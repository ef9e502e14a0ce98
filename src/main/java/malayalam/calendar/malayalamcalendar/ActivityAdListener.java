package malayalam.calendar.malayalamcalendar;

class ActivityAdListener extends com.google.android.gms.ads.a_2 {
   final MainActivity activity;

   ActivityAdListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void d() {
      // Forwards the ad callback d() to the activity's showAdIfLoaded.
      this.activity.showAdIfLoaded();
   }
}
