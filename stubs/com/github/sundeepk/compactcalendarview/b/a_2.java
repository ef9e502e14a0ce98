// Part of the month-view stand-in (stubs/com/github/sundeepk/compactcalendarview): one event of a day.
package com.github.sundeepk.compactcalendarview.b;

public class a_2 {
    private final int color;
    private final long timeInMillis;
    private final Object data;

    public a_2(int color, long timeInMillis, Object data) {
        this.color = color;
        this.timeInMillis = timeInMillis;
        this.data = data;
    }

    /** The colour of its dot. */
    public int a() {
        return color;
    }

    public Object b() {
        return data;
    }

    public long c() {
        return timeInMillis;
    }
}
