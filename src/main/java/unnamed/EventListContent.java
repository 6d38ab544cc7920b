/*
 * Turns a prepared list of day headers and event entries into lazy list rows. Each row is keyed by
 * the header's title or the event's id and drawn by a Row. A Row shows a muted caption for a
 * header, or an EventItem for an event, marked selected when its id equals the selected event's
 * id. The same Row object is the event's click action, so a tap calls onEvent with that event.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// The rows of the camera's event list: a caption per day header, an EventItem (without camera name) per event.
public final class EventListContent implements Function1 {
    public final List listItems;
    public final FrigateClient client;
    /**
     * null when no event is open; it is compared by id, not by reference.
     */
    public final Event selected;
    public final Map thumbnails;
    public final Function1 onEvent;

    public EventListContent(final List listItems, final FrigateClient client, final Event selected, final Map thumbnails, final Function1 onEvent) {
        this.listItems = listItems;
        this.client = client;
        this.selected = selected;
        this.thumbnails = thumbnails;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke(final Object scope) {
        for (final Object item : listItems) {
            // Header titles and event ids share one key space, so keys must stay unique across
            // both kinds.
            final Object key = item instanceof DayHeader ? ((DayHeader) item).title : ((EventEntry) item).event.id;
            ((LazyListScope) scope).item(key, new Row((EventListItem) item));
        }
        return Unit.INSTANCE;
    }

    // One row's content; for an event it is also the row's click action.
    public final class Row implements Function3, Function0 {
        public final EventListItem item;

        public Row(final EventListItem item) {
            this.item = item;
        }

        @Override
        public Object invoke(final Object itemScope, final Object composerObject, final Object changed) {
            final Composer composer = (Composer) composerObject;
            // Any item that is not a DayHeader is cast to EventEntry; any other EventListItem type
            // would throw here.
            if (item instanceof DayHeader) {
                final TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocals.localTypography)).caption;
                Texts.text(((DayHeader) item).title, Controls.paddingWithDefaults(EmptyModifier.instance, 16.0F, 14.0F, 16.0F, 6.0F, 0), Palette.muted,
                        0L, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
            } else {
                final Event event = ((EventEntry) item).event;
                // this is passed as onClick, so a tap reaches the no-argument invoke below.
                TimeLineUtils.EventItem(client, event, selected != null && selected.id.equals(event.id), thumbnails, null, this, composer, 0, 0x10);
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke() {
            // Reached only for event rows, because the header branch never passes this as a click
            // action.
            onEvent.invoke(((EventEntry) item).event);
            return Unit.INSTANCE;
        }
    }
}
