// Stand-in for media3's PlayerView: the view that shows a player's video (no surface here).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class PlayerView extends FrameLayout {
    private ExoPlayer player;

    public PlayerView(final Context context) {
        super(context);
    }

    public void setPlayer(final ExoPlayer player) {
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }
}
