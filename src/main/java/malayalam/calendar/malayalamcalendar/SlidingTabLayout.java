/*
 * A horizontal scroll view holding one ColorTabStrip. setViewPager fills the strip with a centred,
 * padded title for each page and forwards the pager's scroll progress to the strip. The strip
 * draws the indicator in colours taken from the TabColorizer.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of the pager's page titles over a ColorTabStrip, whose indicator follows the pager. A tap
 * on a title selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * In dp: at a density of 2.0 this becomes 24 px on every side of a title.
     */
    private static final int TITLE_PADDING_DIPS = 12;

    /** The indicator colour of each tab. */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final ColorTabStrip tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the view's width, so the weighted titles share the
        // whole row instead of shrinking to their text.
        setFillViewport(true);
        tabStrip = new ColorTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /** One title per page of the pager; the indicator follows its scrolling. */
    public void setViewPager(ViewPager viewPager) {
        // Clearing first lets a second call replace the titles instead of appending a new set.
        tabStrip.removeAllViews();
        // The pager must already have its adapter, because the count and the titles come from it.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (TITLE_PADDING_DIPS * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding, padding, padding);
            // A final copy made in each iteration gives each click listener its own page index.
            final int position = i;
            title.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the row equally; with four pages each title gets a
            // quarter.
            tabStrip.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to 1 towards the next page, so halfway between pages
                // 1 and 2 the strip is told (1, 0.5).
                tabStrip.setScrollPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Snaps the indicator onto the selected page with no offset.
                tabStrip.setScrollPosition(position, 0f);
            }
        });
    }
}
