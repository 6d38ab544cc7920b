/*
 * Each call makes a new PlayerView from the given context and attaches the one player held here,
 * so repeated calls give separate views of the same player.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// A player view showing the clip player.
public final class PlayerViewFactory implements Function1 {
    public final ExoPlayer player;

    public PlayerViewFactory(final ExoPlayer player) {
        this.player = player;
    }

    @Override
    public Object invoke(final Object context) {
        final PlayerView view = new PlayerView((Context) context);
        view.setPlayer(player);
        return view;
    }
}
