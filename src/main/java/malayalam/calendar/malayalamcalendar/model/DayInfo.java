/*
 * Immutable value for one almanac day, built from the table's columns in order and read back
 * through getters. Every value stays the raw column string, with no parsing or checks. Four of the
 * columns the constructor accepts are not kept.
 */
package malayalam.calendar.malayalamcalendar.model;

/**
 * One day of the almanac: a row of the convertcsv table. The month type is the VedicRitu column.
 */
public class DayInfo {
    /**
     * Every field is final and set once in the constructor.
     */
    private final String year;
    private final String month;
    private final String dayOfMonth;
    private final String weekDay;
    private final String sunrise;
    private final String sunset;
    private final String yearName;
    private final String vedicRitu;
    private final String monthName;
    private final String paksha;
    private final String tithi;
    private final String nakshatra;
    private final String yoga;
    private final String karana;
    private final String durmuhurtam;
    private final String varjyam;
    private final String rahuKalam;
    private final String yamagandam;
    private final String amritKalam;
    private final String gulikaiKalam;
    private final String abhijitMuhurtam;
    private final String festival;

    /**
     * All 26 parameters are Strings, so callers must pass them in exactly this column order; a
     * swapped pair still compiles and silently lands in the wrong getter.
     */
    public DayInfo(String date,
                   String place,
                   String city,
                   String year,
                   String month,
                   String dayOfMonth,
                   String weekDay,
                   String sunrise,
                   String sunset,
                   String yearName,
                   String vedicRitu,
                   String monthName,
                   String ayana,
                   String paksha,
                   String tithi,
                   String nakshatra,
                   String yoga,
                   String karana,
                   String durmuhurtam,
                   String varjyam,
                   String rahuKalam,
                   String yamagandam,
                   String amritKalam,
                   String gulikaiKalam,
                   String abhijitMuhurtam,
                   String festival) {
        // date, place, city and ayana are dropped here, and no getter returns them.
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.weekDay = weekDay;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.yearName = yearName;
        // Kept for getMonthType.
        this.vedicRitu = vedicRitu;
        this.monthName = monthName;
        this.paksha = paksha;
        this.tithi = tithi;
        this.nakshatra = nakshatra;
        this.yoga = yoga;
        this.karana = karana;
        this.durmuhurtam = durmuhurtam;
        this.varjyam = varjyam;
        this.rahuKalam = rahuKalam;
        this.yamagandam = yamagandam;
        this.amritKalam = amritKalam;
        this.gulikaiKalam = gulikaiKalam;
        this.abhijitMuhurtam = abhijitMuhurtam;
        this.festival = festival;
    }

    /**
     * Values come back as stored, so a null column returns null.
     */
    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    /**
     * Returns the dayOfMonth field.
     */
    public String getDay() {
        return dayOfMonth;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    /**
     * Returns the yearName column under another name.
     */
    public String getEpoch() {
        return yearName;
    }

    public String getMonthType() {
        return vedicRitu;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getPaksha() {
        return paksha;
    }

    public String getTithi() {
        return tithi;
    }

    public String getNakshatra() {
        return nakshatra;
    }

    public String getYoga() {
        return yoga;
    }

    public String getKarana() {
        return karana;
    }

    public String getDurmuhurtam() {
        return durmuhurtam;
    }

    public String getVarjyam() {
        return varjyam;
    }

    /**
     * Note the lower-case k, unlike the rahuKalam field.
     */
    public String getRahukalam() {
        return rahuKalam;
    }

    public String getYamagandam() {
        return yamagandam;
    }

    public String getAmritKalam() {
        return amritKalam;
    }

    public String getGulikaiKalam() {
        return gulikaiKalam;
    }

    public String getAbhijitMuhurtam() {
        return abhijitMuhurtam;
    }

    /**
     * Returned unchanged; callers decide what an empty value means.
     */
    public String getFestival() {
        return festival;
    }
}
