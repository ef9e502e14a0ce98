/*
 * Tracks the current tab and scroll offset, and on each draw paints a colored bar under the
 * selected tab and a full-width line along the bottom. While scrolling forward, the bar's edges
 * and color are interpolated toward the next tab by the offset. Colors come from a custom
 * colorizer when one is set, otherwise from the built-in scheme; setSelectedIndicatorColors clears
 * the custom one. Every setter calls invalidate so the next frame shows the change.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Tab strip that draws the selected-tab indicator and a bottom border.
 */
class ColorTabStrip extends LinearLayout {
    /**
     * Used as the alpha of the theme foreground color for the bottom border.
     */
    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;

    /**
     * With zero thickness the border rectangle runs from height to height and covers no pixels.
     */
    private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 0;

    private final int bottomBorderThickness;

    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint indicatorPaint;
    private final TabColorScheme defaultColorizer;
    private int position;

    private float positionOffset;
    private SlidingTabLayout.TabColorizer customColorizer;

    ColorTabStrip(Context context) {
        this(context, null);
    }

    ColorTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout otherwise skips onDraw, and without this the bar and border would never be
        // painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        defaultColorizer =new TabColorScheme();

        // Starts the default scheme with one color so that getIndicatorColor has a non-empty array
        // before any colors are set.
        defaultColorizer.setColors(-13388315);

        bottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(withAlpha(themeForegroundColor, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA));

        selectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        indicatorPaint = new Paint();
    }

    /**
     * Keeps the red, green and blue of baseColor and replaces only its alpha.
     */
    private static int withAlpha(int baseColor, byte alpha) {
        return Color.argb(alpha,Color.red(baseColor),Color.green(baseColor),Color.blue(baseColor));
    }

    /**
     * ratio weighs color1 and 1 - ratio weighs color2, per channel and truncated. At ratio 0.25
     * with reds of 200 and 100, red is 50 + 75 = 125. The result is always opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * offset is the fraction scrolled from position toward the next tab; only values above 0
     * trigger interpolation.
     */
    void setScrollPosition(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Needs at least one color, since an empty array makes the modulo in getIndicatorColor divide
     * by zero.
     */
    void setSelectedIndicatorColors(int... colors) {
        customColorizer = null;
        defaultColorizer.setColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer tabColorizer = customColorizer != null ? customColorizer : defaultColorizer;

        // With no tabs only the border is drawn; otherwise position must be a valid child index.
        if (childCount > 0) {
            View selectedTitle = getChildAt(position);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(position);

            // Interpolates only when a next tab exists. For example, offset 0.5 with a left edge
            // of 0 and a next left edge of 100 gives a left edge of 50.
            if (positionOffset > 0f && position < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(position + 1);
                if (color != nextColor) {
                    // Argument order makes the ratio weigh the next color: at offset 0.25 the bar
                    // is one quarter the next color and three quarters the current one.
                    color = blendColors(nextColor, color, positionOffset);
                }

                View nextTitle = getChildAt(position + 1);
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1f - positionOffset) * right);
            }

            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, indicatorPaint);
        }

        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    /**
     * Cycles through its colors by position; with three colors, position 4 uses colors[1].
     */
    private static class TabColorScheme implements SlidingTabLayout.TabColorizer {
        private int[] colors;

        @Override
        public final int getIndicatorColor(int position) {
            return colors[position % colors.length];
        }

        void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
