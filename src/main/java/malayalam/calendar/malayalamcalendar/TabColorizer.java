/*
 * Indicator colorizer for SlidingTabLayout that returns the black colour resource for every tab
 * position, so all indicators look alike.
 */
package malayalam.calendar.malayalamcalendar;

class TabColorizer implements SlidingTabLayout.TabColorizer {
  final MainActivity activity;

  TabColorizer(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getIndicatorColor(int position) {
    return this.activity.getResources().getColor(R.color.black);
  }
}
