/*
 * Rerun block for TimeLineUtils.BackIcon, which takes only flags and the composer. On each rerun
 * it passes the first flags with the low bit set through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.BackIcon with the same arguments.
public final class BackIconRestarter implements Function2 {
    public final int changed;

    public BackIconRestarter(final int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        TimeLineUtils.BackIcon(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
