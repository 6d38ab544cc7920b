/*
 * Keeps the header's camera, subtitle, live flag, back action and modifier from the first call so
 * the header can recompose alone. Before each rerun, the stored flags get their low bit set and go
 * through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.CameraHeader with the same arguments.
public final class CameraHeaderRestarter implements Function2 {
    public final Camera camera;
    public final String subtitle;
    public final boolean live;
    public final Function0 onBack;
    /**
     * The modifier is kept exactly as it was passed and handed back on every rerun.
     */
    public final Modifier modifier;
    public final int changed;

    public CameraHeaderRestarter(final Camera camera, final String subtitle, final boolean live, final Function0 onBack, final Modifier modifier, final int changed) {
        this.camera = camera;
        this.subtitle = subtitle;
        this.live = live;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        TimeLineUtils.CameraHeader(camera, subtitle, live, onBack, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
