/*
 * Keeps the camera screen's client, camera, starting event id and back action so the screen can
 * recompose alone. Each rerun passes the first flags, with their low bit set, through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.CameraScreen with the same arguments.
public final class CameraScreenRestarter implements Function2 {
    public final FrigateClient client;
    public final Camera camera;
    /**
     * The event id the screen was first called with, or null for live; every rerun passes this
     * same id again.
     */
    public final String initialEventId;
    public final Function0 onBack;
    public final int changed;

    public CameraScreenRestarter(final FrigateClient client, final Camera camera, final String initialEventId, final Function0 onBack, final int changed) {
        this.client = client;
        this.camera = camera;
        this.initialEventId = initialEventId;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        TimeLineUtils.CameraScreen(client, camera, initialEventId, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
