// Part of the month-view stand-in (stubs/com/github/sundeepk/compactcalendarview): one event of a day.
package com.github.sundeepk.compactcalendarview.domain;

public class Event {
    private final int color;
    private final long timeInMillis;
    private final Object data;

    public Event(int color, long timeInMillis, Object data) {
        this.color = color;
        this.timeInMillis = timeInMillis;
        this.data = data;
    }

    /** The colour of its dot. */
    public int getColor() {
        return color;
    }

    public Object getData() {
        return data;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }
}
