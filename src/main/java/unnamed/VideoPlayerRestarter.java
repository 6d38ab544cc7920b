/*
 * Restart lambda for the VideoPlayer composable. When Compose re-runs the scope it passes a
 * composer to invoke, and invoke re-enters TimeLineUtils.VideoPlayer with the captured client and
 * url.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes TimeLineUtils.VideoPlayer with the same arguments.
public final class VideoPlayerRestarter implements Function2 {
    public final FrigateClient client;
    public final String url;
    public final int changed;

    public VideoPlayerRestarter(final FrigateClient client, final String url, final int changed) {
        this.client = client;
        this.url = url;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object composer, final Object ignored) {
        // Bit 1 is ORed into the captured change flags, and updateChangedFlags recomputes them for
        // the re-run. The second argument is not used.
        TimeLineUtils.VideoPlayer(client, url, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
