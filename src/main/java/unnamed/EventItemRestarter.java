/*
 * Keeps every argument of one event row so it can recompose alone: client, event, selection flag,
 * thumbnail map, camera name and click action. It stores defaults next to the changed flags and
 * hands defaults back unchanged, while the flags get their low bit set.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.EventItem with the same arguments.
public final class EventItemRestarter implements Function2 {
    public final FrigateClient client;
    public final Event event;
    public final boolean selected;
    public final Map thumbnails;
    /**
     * null when the row comes from EventListContent, which passes no camera name.
     */
    public final String cameraName;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public EventItemRestarter(final FrigateClient client, final Event event, final boolean selected, final Map thumbnails, final String cameraName, final Function0 onClick, final int changed, final int defaults) {
        this.client = client;
        this.event = event;
        this.selected = selected;
        this.thumbnails = thumbnails;
        this.cameraName = cameraName;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        TimeLineUtils.EventItem(client, event, selected, thumbnails, cameraName, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
