/*
 * Stores the arguments of one TimelineChart call and calls it again with them when Compose
 * restarts that scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.TimelineChart with the same arguments.
public final class TimelineChartRestarter implements Function2 {
    public final List events;
    public final Double currentTime;
    public final Function1 onTime;
    public final int changed;

    public TimelineChartRestarter(final List events, final Double currentTime, final Function1 onTime, final int changed) {
        this.events = events;
        this.currentTime = currentTime;
        this.onTime = onTime;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        // The stored flags get bit 1 set before they are passed on, so the restarted call runs its
        // body instead of being skipped.
        TimeLineUtils.TimelineChart(events, currentTime, onTime, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
