/*
 * Declares an empty package-private class with no fields or methods.
 */
package malayalam.calendar.malayalamcalendar;

class EmptyHolder {
}
