/*
 * Builds the lazy list of the events screen. invoke walks the events once and adds a day header
 * item, keyed by its formatted text, whenever an event's local date differs from the one before
 * it, plus an item keyed by the event id for each event. Each item is a Row that composes itself
 * later. Event rows remember EventsAction instances, which read this object's scope, context,
 * client, names and states when tapped.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

// The rows of the events screen: a caption before the first event of each day, an EventItem with the camera's title per event, which opens the camera on it, and
// "Teilen" below an event with a clip. The last row loads the next page when it is composed, once for each end.
public final class EventsListContent implements Function1 {
    public final List events;
    public final FrigateClient client;
    public final Map thumbnails;
    public final CoroutineScope scope;
    public final Context context;
    // events, end reached, paging on, camera, label, zone and score filters, status, cameras
    public final MutableState[] states;
    public final LinkedHashMap names;
    public final Function2 onOpen;

    public EventsListContent(List events, FrigateClient client, Map thumbnails, CoroutineScope scope, Context context, MutableState[] states,
                             LinkedHashMap names, Function2 onOpen) {
        this.events = events;
        this.client = client;
        this.thumbnails = thumbnails;
        this.scope = scope;
        this.context = context;
        this.states = states;
        this.names = names;
        this.onOpen = onOpen;
    }

    @Override
    public Object invoke(Object listScope) {
        // null equals no date, so the first event always gets a header.
        LocalDate lastDate = null;
        for (int i = 0; i < events.size(); i++) {
            Event event = (Event) events.get(i);
            // startTime is in seconds; times 1000 gives epoch milliseconds, read in the device's
            // zone, so events at 23:50 and 00:10 local time fall under two different headers.
            LocalDate date = Instant.ofEpochMilli((long) (event.startTime * 1000.0)).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!date.equals(lastDate)) {
                String header = TimeLineUtils.formatDay(date);
                ((LazyListScope) listScope).item(header, new Row(header, null, false));
                lastDate = date;
            }
            ((LazyListScope) listScope).item(event.id, new Row(null, event, i == events.size() - 1));
        }
        return Unit.INSTANCE;
    }

    // A day's caption (event null) or an event's row.
    public final class Row implements Function3 {
        public final String header;
        public final Event event;
        public final boolean last;

        public Row(String header, Event event, boolean last) {
            this.header = header;
            this.event = event;
            this.last = last;
        }

        @Override
        public Object invoke(Object itemScope, Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            if (event == null) {
                TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocals.localTypography)).caption;
                Texts.text(header, Controls.paddingWithDefaults(EmptyModifier.instance, 16.0F, 14.0F, 16.0F, 6.0F, 0), Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
                return Unit.INSTANCE;
            }

            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Both remembered actions capture this content object, so they are rebuilt when it is
            // a new instance and reused otherwise.
            boolean invalid = composer.changedInstance(EventsListContent.this);
            Object open = composer.rememberedValue();
            if (invalid || open == empty) {
                open = new EventsAction(EventsListContent.this, event, (byte) 1);
                composer.updateRememberedValue(open);
            }

            TimeLineUtils.EventItem(client, event, false, thumbnails, (String) names.get(event.camera), (Function0) open, composer, 0, 0);
            if (event.hasClip) {
                // Each branch opens its own group key, the empty ones included, so the slots of
                // the share action and of the effect never shift between rows with and without a
                // clip or the last flag.
                composer.startReplaceGroup(-1185432200);
                Object share = composer.rememberedValue();
                if (invalid || share == empty) {
                    share = new EventsAction(EventsListContent.this, event, (byte) 0);
                    composer.updateRememberedValue(share);
                }

                Controls.textButton("Teilen", (Function0) share, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1185432199);
                composer.end(false);
            }

            if (last) {
                composer.startReplaceGroup(-1185432198);
                // The last event's id is the effect's key, so a page that brings a new last event
                // starts a new ListRefreshJob. It receives the events, paging on, end reached and
                // the four filter states.
                Effects.launchedEffect(new ListRefreshJob(states[0], states[2], states[1], client, states[3], states[4], states[5], states[6], null), composer, event.id);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1185432197);
                composer.end(false);
            }
            return Unit.INSTANCE;
        }
    }
}
