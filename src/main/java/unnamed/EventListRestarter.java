/*
 * Holds the arguments of one TimeLineUtils.EventList call and repeats that call when invoked: the
 * first argument is taken as the Composer, and the second is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.EventList with the same arguments.
public final class EventListRestarter implements Function2 {
    public final FrigateClient client;
    public final List events;
    public final Event selected;
    public final SnapshotStateMap thumbnails;
    public final Function1 onEvent;
    public final int changed;

    public EventListRestarter(final FrigateClient client, final List events, final Event selected, final SnapshotStateMap thumbnails, final Function1 onEvent, final int changed) {
        this.client = client;
        this.events = events;
        this.selected = selected;
        this.thumbnails = thumbnails;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        // The stored flags are reused with their low bit set and passed through
        // updateChangedFlags, so the repeated call gets the original change information plus that
        // bit rather than fresh comparisons.
        TimeLineUtils.EventList(client, events, selected, thumbnails, onEvent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
