package unnamed;

// Display data of one event label: colour, German name and icon. Equal labels are merged in the list rows.
public final class EventLabel {
    public final long color;
    public final String label;
    public final int iconRes;

    public EventLabel(final long color, final String label, final int iconRes) {
        this.color = color;
        this.label = label;
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof EventLabel)) return false;
        final EventLabel that = (EventLabel) other;
        return color == that.color && label.equals(that.label) && iconRes == that.iconRes;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(color) * 31 + label.hashCode()) * 31 + iconRes;
    }
}
