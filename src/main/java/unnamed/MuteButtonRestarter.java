/*
 * Keeps the muted flag, the click callback and the change flags from the last MuteButton call, so
 * Compose can run it again with the composer it supplies; the second argument is unused.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.MuteButton with the same arguments.
public final class MuteButtonRestarter implements Function2 {
    public final boolean muted;
    public final Function0 onClick;
    public final int changed;

    public MuteButtonRestarter(final boolean muted, final Function0 onClick, final int changed) {
        this.muted = muted;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        // Bit 0 forces the rerun.
        TimeLineUtils.MuteButton(muted, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
