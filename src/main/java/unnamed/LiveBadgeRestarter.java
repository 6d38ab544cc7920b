/*
 * Keeps the onClick callback and change flags from the last LiveBadge call, so Compose can run
 * that call again inside the composer it passes in; the second argument is not used.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.LiveBadge with the same arguments.
public final class LiveBadgeRestarter implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public LiveBadgeRestarter(final Function0 onClick, final int changed) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        // Bit 0 marks the rerun as forced.
        TimeLineUtils.LiveBadge(onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
