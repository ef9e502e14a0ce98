package malayalam.calendar.malayalamcalendar;

/**
 * Forwards the ad callback d() to the fragment's showAdIfLoaded.
 */
class AdCloseListener extends com.google.android.gms.ads.a_2 {
   final CalendarFragment fragment;

   AdCloseListener(CalendarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void d() {
      this.fragment.showAdIfLoaded();
   }
}
