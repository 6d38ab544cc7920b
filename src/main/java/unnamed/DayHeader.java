/*
 * A list row that starts a day in the event list, with title as its caption.
 */
package unnamed;

public final class DayHeader implements EventListItem {
    public final String title;

    public DayHeader(final String title) {
        this.title = title;
    }
}
