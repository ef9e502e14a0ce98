/*
 * Immutable holder of an event's date key, heading and description; toString gives the one-line
 * form that the list displays.
 */
package malayalam.calendar.malayalamcalendar.model;

/**
 * An event the user stored for a date ("yyyy-MM-dd").
 */
public class CalendarEvent {
    private final String date;
    private final String heading;
    private final String description;

    public CalendarEvent(String date, String heading, String description) {
        this.date = date;
        this.heading = heading;
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    /** The text of the bookings list. */
    @Override
    public String toString() {
        // Heading "Meeting" with description "Office" gives "<date>: Meeting - Office"; a null
        // part prints as "null".
        return date + ": " + heading + " - " + description;
    }
}
