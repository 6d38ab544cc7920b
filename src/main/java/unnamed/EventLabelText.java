package unnamed;

import kotlin.jvm.functions.Function1;

// The text of a label in the joined label line.
public final class EventLabelText implements Function1 {
    @Override
    public Object invoke(final Object label) {
        return ((EventLabel) label).label;
    }
}
