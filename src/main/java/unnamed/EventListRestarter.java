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
    public final SnapshotStateMap listState;
    public final Function1 onEvent;
    public final int changed;

    public EventListRestarter(final FrigateClient client, final List events, final Event selected, final SnapshotStateMap listState, final Function1 onEvent, final int changed) {
        this.client = client;
        this.events = events;
        this.selected = selected;
        this.listState = listState;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        TimeLineUtils.EventList(client, events, selected, listState, onEvent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
