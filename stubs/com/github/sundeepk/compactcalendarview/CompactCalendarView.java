// Stand-in: a small month-calendar view in place of the app's own copy of that library (the served
// version does not read data.MonthDays). It draws a month grid with today, the selected day, a dot
// per event and the MonthDays holidays in red.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.sundeepk.compactcalendarview.data.MonthDays;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CompactCalendarView extends View {
    /** Day taps and month changes. */
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    /** The ends of the show and hide animations. */
    public interface CompactCalendarAnimationListener {
        void onOpened();

        void onClosed();
    }

    private static final int HOLIDAY_COLOR = Color.rgb(211, 47, 47);
    private static final int SELECTED_COLOR = Color.rgb(25, 118, 210);
    private static final int TODAY_COLOR = Color.rgb(207, 216, 220);
    private static final int MAX_DOTS = 3;

    private final Map<String, List<Event>> events = new TreeMap<>();
    private final Calendar month = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float preferredRowHeight;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean threeLetterAbbreviation;
    private String[] dayColumnNames;
    private boolean weekOnly;
    private boolean animating;
    private CompactCalendarViewListener listener;
    private CompactCalendarAnimationListener animationListener;

    /**
     * Only View reads the attributes. None of the library's styling attributes, such as colours or
     * text size, are read here; they are fixed in code.
     */
    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferredRowHeight = 36 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setCurrentDate(new Date());
    }

    public void setUseThreeLetterAbbreviation(boolean useThreeLetterAbbreviation) {
        threeLetterAbbreviation = useThreeLetterAbbreviation;
        dayColumnNames = null;
        invalidate();
    }

    public void setFirstDayOfWeek(int dayOfWeek) {
        firstDayOfWeek = dayOfWeek;
        invalidate();
    }

    /** Seven names, from the first day of the week on. */
    public void setDayColumnNames(String[] names) {
        dayColumnNames = names;
        invalidate();
    }

    /** Shows the month of the date, with the date selected. */
    public void setCurrentDate(Date date) {
        selected.setTime(date);
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public Date getFirstDayOfCurrentMonth() {
        return startOfDay(month).getTime();
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    public void setAnimationListener(CompactCalendarAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /** Adds an event; redraws when asked. */
    public void addEvent(Event event, boolean invalidate) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(event.getTimeInMillis());
        events.computeIfAbsent(key(day), k -> new ArrayList<>()).add(event);
        if (invalidate) {
            invalidate();
        }
    }

    /** The day's events, an empty list when it has none. */
    public List<Event> getEvents(Date date) {
        return getEvents(date.getTime());
    }

    public List<Event> getEvents(long timeInMillis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeInMillis);
        return new ArrayList<>(events.getOrDefault(key(day), new ArrayList<>()));
    }

    /** The events of the date's month. */
    public List<Event> getEventsForMonth(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        String monthKey = key(day).substring(0, 7);
        List<Event> monthEvents = new ArrayList<>();
        for (Map.Entry<String, List<Event>> entry : events.entrySet()) {
            if (entry.getKey().startsWith(monthKey)) {
                monthEvents.addAll(entry.getValue());
            }
        }
        return monthEvents;
    }

    /** Shows the previous month. */
    public void showPreviousMonth() {
        scrollMonth(-1);
    }

    /** Shows the next month. */
    public void showNextMonth() {
        scrollMonth(1);
    }

    /** Hides the grid with an animation. */
    public void hideCalendarWithAnimation() {
        animateGrid(false);
    }

    /** Shows the grid with an animation. */
    public void showCalendarWithAnimation() {
        animateGrid(true);
    }

    /** Collapses the grid to the selected day's week. */
    public void hideCalendar() {
        weekOnly = true;
        requestLayout();
        invalidate();
    }

    /** Expands the grid to the whole month. */
    public void showCalendar() {
        weekOnly = false;
        requestLayout();
        invalidate();
    }

    /** Whether an animation runs. */
    public boolean isAnimating() {
        return animating;
    }

    private void scrollMonth(int months) {
        month.add(Calendar.MONTH, months);
        selected.setTime(month.getTime());
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(getFirstDayOfCurrentMonth());
        }
    }

    /**
     * Fades the alpha over 300 ms and sets the view GONE at the end of a hide, unlike the library,
     * which animates the calendar's height open and closed.
     */
    private void animateGrid(boolean show) {
        animating = true;
        if (show) {
            setVisibility(VISIBLE);
        }
        animate().alpha(show ? 1f : 0f).setDuration(300).withEndAction(() -> {
            animating = false;
            if (!show) {
                setVisibility(GONE);
            }
            if (animationListener != null) {
                if (show) {
                    animationListener.onOpened();
                } else {
                    animationListener.onClosed();
                }
            }
        });
    }

    /** Blank cells before the month's first day. */
    private int offset() {
        return (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    }

    private int selectedWeek() {
        return (offset() + selected.get(Calendar.DAY_OF_MONTH) - 1) / 7;
    }

    /** The header row and the weeks shown. */
    private int rows() {
        return weekOnly ? 2 : 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (rows() * preferredRowHeight), heightMeasureSpec));
    }

    /**
     * Only a finger lifted over a day cell selects it. Swipes never change the month here, unlike
     * the library, which scrolls months on a horizontal swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float rowHeight = getHeight() / (float) rows();
            int row = (int) (event.getY() / rowHeight) - 1;
            int col = (int) (event.getX() / (getWidth() / 7f));
            int week = weekOnly ? selectedWeek() : row;
            int day = week * 7 + col - offset() + 1;
            if (row >= 0 && (!weekOnly || row == 0) && day >= 1
                    && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                selected.setTime(month.getTime());
                selected.set(Calendar.DAY_OF_MONTH, day);
                invalidate();
                performClick();
                if (listener != null) {
                    listener.onDayClick(startOfDay(selected).getTime());
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / (float) rows();
        String[] names = dayColumnNames != null ? dayColumnNames : defaultColumnNames();
        paint.setColor(Color.DKGRAY);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(names[col], (col + 0.5f) * cellWidth, rowHeight * 0.6f, paint);
        }
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) month.clone();
        Set<Integer> holidays = MonthDays.getDays(key(month).substring(0, 7));
        int offset = offset();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int week = (offset + d - 1) / 7;
            if (weekOnly && week != selectedWeek()) {
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, d);
            float x = ((offset + d - 1) % 7 + 0.5f) * cellWidth;
            float y = ((weekOnly ? 0 : week) + 1.5f) * rowHeight;
            int textColor = holidays != null && holidays.contains(d) ? HOLIDAY_COLOR : Color.BLACK;
            if (key(day).equals(key(selected))) {
                paint.setColor(SELECTED_COLOR);
                canvas.drawCircle(x, y - rowHeight * 0.1f, rowHeight * 0.4f, paint);
                textColor = Color.WHITE;
            } else if (key(day).equals(key(today))) {
                paint.setColor(TODAY_COLOR);
                canvas.drawCircle(x, y - rowHeight * 0.1f, rowHeight * 0.4f, paint);
            }
            paint.setColor(textColor);
            canvas.drawText(String.valueOf(d), x, y, paint);
            drawDots(canvas, events.get(key(day)), x, y + rowHeight * 0.3f, rowHeight);
        }
    }

    /** A dot per event in its colour, ringed in grey so that white shows. */
    private void drawDots(Canvas canvas, List<Event> dayEvents, float x, float y,
            float rowHeight) {
        if (dayEvents == null) {
            return;
        }
        int count = Math.min(dayEvents.size(), MAX_DOTS);
        float radius = rowHeight * 0.06f;
        for (int i = 0; i < count; i++) {
            float dotX = x + (i - (count - 1) / 2f) * radius * 3;
            paint.setColor(Color.GRAY);
            canvas.drawCircle(dotX, y, radius + 1, paint);
            paint.setColor(dayEvents.get(i).getColor());
            canvas.drawCircle(dotX, y, radius, paint);
        }
    }

    private String[] defaultColumnNames() {
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        String[] names = new String[7];
        for (int col = 0; col < 7; col++) {
            String name = weekdays[(firstDayOfWeek - 1 + col) % 7 + 1];
            names[col] = threeLetterAbbreviation ? name : name.substring(0, 1);
        }
        return names;
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar start = (Calendar) date.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    private static String key(Calendar date) {
        return String.format("%04d-%02d-%02d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH));
    }
}
