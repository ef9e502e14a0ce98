/*
 * Mutable row holder filled through setters. Only the quote text and the url can be read back; the
 * fetch date, category, tags and author are stored with no getter.
 */
package malayalam.calendar.malayalamcalendar.model;

/**
 * A row of the quotes table; a null url means no remote background.
 */
public class Quote {
    private String quote;
    private String dateOfFetch;
    private String url;
    private String category;
    private String tags;
    private String author;

    /**
     * Null until setQuote is called, since there is no constructor that sets it.
     */
    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setDateOfFetch(String dateOfFetch) {
        this.dateOfFetch = dateOfFetch;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
