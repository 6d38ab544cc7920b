package unnamed;

// One row of the camera's event list: a DayHeader or an EventEntry.
public interface EventListItem {
}
