/*
 * ViewPager listener for MainActivity that keeps shared AppState in step with the selected page
 * and refreshes the pager adapter after each selection. Every selection also counts toward
 * pageChangeCount and may show an ad or the rate dialog.
 */
package malayalam.calendar.malayalamcalendar;

import androidx.viewpager.widget.ViewPager;

import malayalam.calendar.malayalamcalendar.util.AppState;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final MainActivity activity;
   /**
    * Set to 0 or 1 as the leftmost visible page is 0 or 1; other positions keep the last value.
    */
   int scrollState = 0;

   PageChangeListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      ViewPager pager = this.activity.viewPager;
      // State 0 is ViewPager.SCROLL_STATE_IDLE. The adapter is notified once scrolling settles.
      if(state == 0) {
         this.activity.pagerAdapter.notifyDataSetChanged();
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if(position == 0) {
         this.scrollState = 0;
      }

      if(position == 1) {
         this.scrollState = 1;
      }

   }

   @Override
   public void onPageSelected(int position) {
      ++AppState.pageChangeCount;
      this.activity.maybeShowAd();
      AppState.currentPage = position;
      if(AppState.currentPage == 1 || AppState.currentPage == 2 || AppState.currentPage == 3) {
         AppState.calendarExpanded = false;
      }

      // Example: a second selection landing on page 0, with no adKey in prefs and no ad shown,
      // opens the rate dialog.
      if(!this.activity.prefs.contains(AppState.adKey) && AppState.pageChangeCount >= 2 && !AppState.adShown && AppState.currentPage == 0) {
         this.activity.showRateDialog();
      }

      this.activity.pagerAdapter.notifyDataSetChanged();
   }
}
