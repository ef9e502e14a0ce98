/*
 * Builds a fixed lookup table from month keys in "yyyy-MM" form to sets of day-of-month numbers,
 * and answers lookups through getDays. The static initializer fills the table once, when the class
 * is first initialized. The TreeMap keeps keys in ascending string order, which for zero-padded
 * year-month keys matches calendar order.
 */
package com.github.sundeepk.compactcalendarview.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds only static state and methods, so callers use it without creating instances.
 */
public class MonthDays {
    // Day-of-month sets keyed by "yyyy-MM"
    private static Map<String, Set<Integer>> monthDays = new TreeMap<String, Set<Integer>>();

    static {
        // The JVM runs this once, during class initialization and before any static method runs,
        // so getDays never sees a partly filled table.
        initMonthDays();
    }

    /**
     * Matches the key exactly as a string, so "2017-1" does not find "2017-01". A month with no
     * entry yields null rather than an empty set, and a null key makes TreeMap throw
     * NullPointerException. The set itself is returned rather than a copy, so changes a caller
     * makes to it show up in later lookups. For example, getDays("2017-02") gives {10, 12, 24,
     * 26}.
     */
    public static Set<Integer> getDays(String month) {
        return monthDays.get(month);
    }

    /**
     * Puts one entry for each month from 2017-01 through 2021-12, which is 60 keys, and each holds
     * at least one day. A repeated key would replace the earlier set instead of merging with it.
     * The day numbers all fall within 1 to 31, and nothing checks them against the real length of
     * their month.
     */
    private static void initMonthDays() {
        // Wrapping Arrays.asList in a HashSet collapses duplicate days, gives fast membership
        // tests, and drops the listed order.
        monthDays.put("2017-01", new HashSet<>(Arrays.asList(11, 14)));
        monthDays.put("2017-02", new HashSet<>(Arrays.asList(10, 12, 24, 26)));
        monthDays.put("2017-03", new HashSet<>(Arrays.asList(12, 14, 30)));
        monthDays.put("2017-04", new HashSet<>(Arrays.asList(5, 9, 14, 28, 30)));
        monthDays.put("2017-05", new HashSet<>(Arrays.asList(5, 9, 10, 14)));
        monthDays.put("2017-06", new HashSet<>(Arrays.asList(15)));
        monthDays.put("2017-07", new HashSet<>(Arrays.asList(9, 16, 28)));
        monthDays.put("2017-08", new HashSet<>(Arrays.asList(7, 17, 21, 24, 25, 26)));
        monthDays.put("2017-09", new HashSet<>(Arrays.asList(3, 4, 13, 17, 21, 28, 29, 30)));
        monthDays.put("2017-10", new HashSet<>(Arrays.asList(17, 19)));
        monthDays.put("2017-11", new HashSet<>(Arrays.asList(16, 30)));
        monthDays.put("2017-12", new HashSet<>(Arrays.asList(2, 16, 18, 26, 29)));
        monthDays.put("2018-01", new HashSet<>(Arrays.asList(2, 14, 31)));
        monthDays.put("2018-02", new HashSet<>(Arrays.asList(13, 15)));
        monthDays.put("2018-03", new HashSet<>(Arrays.asList(2, 14, 20, 25, 31)));
        monthDays.put("2018-04", new HashSet<>(Arrays.asList(14, 15, 18, 20, 26, 28, 29, 30)));
        monthDays.put("2018-05", new HashSet<>(Arrays.asList(15)));
        monthDays.put("2018-06", new HashSet<>(Arrays.asList(15)));
        monthDays.put("2018-07", new HashSet<>(Arrays.asList(13, 16, 27)));
        monthDays.put("2018-08", new HashSet<>(Arrays.asList(11, 17, 24, 25)));
        monthDays.put("2018-09", new HashSet<>(Arrays.asList(2, 12, 13, 14, 17, 21)));
        monthDays.put("2018-10", new HashSet<>(Arrays.asList(10, 17, 18, 19)));
        monthDays.put("2018-11", new HashSet<>(Arrays.asList(7, 16, 17, 19, 23)));
        monthDays.put("2018-12", new HashSet<>(Arrays.asList(16, 18, 19, 23, 27)));
        monthDays.put("2019-01", new HashSet<>(Arrays.asList(1, 14, 15, 16, 26)));
        monthDays.put("2019-02", new HashSet<>(Arrays.asList(10)));
        monthDays.put("2019-03", new HashSet<>(Arrays.asList(4, 21)));
        monthDays.put("2019-04", new HashSet<>(Arrays.asList(1, 6, 14, 19)));
        monthDays.put("2019-05", new HashSet<>(Arrays.asList(1)));
        monthDays.put("2019-06", new HashSet<>(Arrays.asList(5)));
        monthDays.put("2019-07", new HashSet<>(Arrays.asList(31)));
        monthDays.put("2019-08", new HashSet<>(Arrays.asList(12, 15, 24)));
        monthDays.put("2019-09", new HashSet<>(Arrays.asList(1, 2, 10, 11, 12, 13, 14)));
        monthDays.put("2019-10", new HashSet<>(Arrays.asList(2, 7, 8, 27, 28)));
        monthDays.put("2019-11", new HashSet<>(Arrays.asList(14)));
        monthDays.put("2019-12", new HashSet<>(Arrays.asList(25)));
        monthDays.put("2020-01", new HashSet<>(Arrays.asList(1, 2, 15, 16, 17, 26, 30)));
        monthDays.put("2020-02", new HashSet<>(Arrays.asList(21)));
        monthDays.put("2020-03", new HashSet<>(Arrays.asList(10, 25)));
        monthDays.put("2020-04", new HashSet<>(Arrays.asList(1, 2, 9, 10, 14, 21)));
        monthDays.put("2020-05", new HashSet<>(Arrays.asList(1, 24)));
        monthDays.put("2020-06", new HashSet<>(Arrays.asList(5, 14, 21)));
        monthDays.put("2020-07", new HashSet<>(Arrays.asList(19, 20, 31)));
        monthDays.put("2020-08", new HashSet<>(Arrays.asList(3, 11, 15, 22, 29, 30, 31)));
        monthDays.put("2020-09", new HashSet<>(Arrays.asList(1, 2, 15)));
        monthDays.put("2020-10", new HashSet<>(Arrays.asList(2, 22, 24, 25)));
        monthDays.put("2020-11", new HashSet<>(Arrays.asList(14, 15)));
        monthDays.put("2020-12", new HashSet<>(Arrays.asList(24, 25)));
        monthDays.put("2021-01", new HashSet<>(Arrays.asList(1, 2, 13, 14, 26, 28)));
        monthDays.put("2021-02", new HashSet<>(Arrays.asList(12, 27)));
        monthDays.put("2021-03", new HashSet<>(Arrays.asList(11, 14, 28)));
        monthDays.put("2021-04", new HashSet<>(Arrays.asList(1, 2, 4, 14, 15, 21, 23, 27)));
        monthDays.put("2021-05", new HashSet<>(Arrays.asList(1, 13, 14, 17, 25, 26)));
        monthDays.put("2021-06", new HashSet<>(Arrays.asList(10, 15)));
        monthDays.put("2021-07", new HashSet<>(Arrays.asList(16, 20, 21, 24)));
        monthDays.put("2021-08", new HashSet<>(Arrays.asList(15, 17, 19, 20, 21, 22, 23, 28, 30)));
        monthDays.put("2021-09", new HashSet<>(Arrays.asList(9, 10, 11, 17, 21)));
        monthDays.put("2021-10", new HashSet<>(Arrays.asList(2, 7, 13, 14, 15, 17, 19)));
        monthDays.put("2021-11", new HashSet<>(Arrays.asList(4, 14, 16, 17, 19)));
        // This is the last month loaded, so a lookup for any later month returns null.
        monthDays.put("2021-12", new HashSet<>(Arrays.asList(4, 14, 16, 20, 25, 27)));
    }
}
