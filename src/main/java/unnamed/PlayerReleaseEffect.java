/*
 * Acts as both the effect body and its result: invoke ignores the scope and returns this same
 * object, so the later dispose call releases the player it was built with.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

// Releases the clip player when the video leaves the composition.
public final class PlayerReleaseEffect implements Function1, DisposableEffectResult {
    public final ExoPlayer player;

    public PlayerReleaseEffect(final ExoPlayer player) {
        this.player = player;
    }

    @Override
    public Object invoke(final Object scope) {
        return this;
    }

    @Override
    public void dispose() {
        player.release();
    }
}
