/*
 * A list row that wraps one event; EventListContent keys the row by the event's id.
 */
package unnamed;

public final class EventEntry implements EventListItem {
    public final Event event;

    public EventEntry(final Event event) {
        this.event = event;
    }
}
