/*
 * Captures every argument of the last LiveView call, including the muted flag and the
 * onStatusChange callback, so Compose can rerun it with the composer it passes in; the second
 * argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.LiveView with the same arguments.
public final class LiveViewRestarter implements Function2 {
    public final FrigateClient client;
    public final Camera camera;
    public final boolean muted;
    public final Function2 onStatusChange;
    public final int changed;

    public LiveViewRestarter(final FrigateClient client, final Camera camera, final boolean muted, final Function2 onStatusChange, final int changed) {
        this.client = client;
        this.camera = camera;
        this.muted = muted;
        this.onStatusChange = onStatusChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        // Bit 0 set on the stored flags marks the rerun as forced, so LiveView runs rather than
        // being skipped.
        TimeLineUtils.LiveView(client, camera, muted, onStatusChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
