// Stand-in for media3's ExoPlayer and ExoPlayer.Builder: it loads the media item's playlist through the
// data source's OkHttp client (so requests carry the login cookie) and keeps the player state; no decoding.
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void release();

    MediaItem getCurrentMediaItem();

    boolean getPlayWhenReady();

    int getPlaybackState();

    final class Builder {
        private DefaultMediaSourceFactory mediaSourceFactory;

        public Builder(final Context context) {
        }

        public Builder setMediaSourceFactory(final DefaultMediaSourceFactory factory) {
            mediaSourceFactory = factory;
            return this;
        }

        public ExoPlayer build() {
            return new PlaylistPlayer(mediaSourceFactory);
        }
    }

    final class PlaylistPlayer implements ExoPlayer {
        private final DefaultMediaSourceFactory mediaSourceFactory;
        private MediaItem mediaItem;
        private boolean playWhenReady;
        private volatile int playbackState = STATE_IDLE;

        PlaylistPlayer(final DefaultMediaSourceFactory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
        }

        public void setMediaItem(final MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        public void prepare() {
            final MediaItem item = mediaItem;
            if (item == null) return;
            playbackState = STATE_BUFFERING;
            new Thread(new Runnable() {
                public void run() {
                    final Request request = new Request.Builder().url(item.uri).build();
                    try (Response response = mediaSourceFactory.dataSourceFactory.callFactory.newCall(request).execute()) {
                        // An HLS playlist starts with its tag; anything else cannot be played.
                        final boolean playable = response.isSuccessful() && response.body().string().startsWith("#EXTM3U");
                        if (playbackState == STATE_BUFFERING) playbackState = playable ? STATE_READY : STATE_IDLE;
                    } catch (final IOException e) {
                        if (playbackState == STATE_BUFFERING) playbackState = STATE_IDLE;
                    }
                }
            }).start();
        }

        public void setPlayWhenReady(final boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        public void release() {
            playbackState = STATE_ENDED;
        }

        public MediaItem getCurrentMediaItem() {
            return mediaItem;
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        public int getPlaybackState() {
            return playbackState;
        }
    }
}
