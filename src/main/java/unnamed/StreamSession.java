package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One live WebRTC session of a camera stream. The offer goes through the client's HTTP client to the
 * server's WebRTC endpoint, and the answer sets up the received tracks. trackDisabled is kept so that an
 * audio track arriving after a mute is switched off too.
 */
public final class StreamSession implements PeerConnection.Observer {
    public volatile boolean trackDisabled;
    public volatile MediaStreamTrack audioTrack;
    // Start of the session in ms, for the time to the first frame.
    public final long startedAt = System.currentTimeMillis();

    private final FrigateClient client;
    private final String source;
    private final PeerConnection connection;

    public StreamSession(final FrigateClient client, final String source, final SurfaceViewRenderer renderer) {
        this.client = client;
        this.source = source;
        connection = new PeerConnection(renderer, this);
    }

    // Blocking: runs the signalling on the calling thread.
    public void connect() throws IOException {
        final HttpUrl url = HttpUrl.get(client.getBaseUrl()).newBuilder()
            .addPathSegments("api/go2rtc/webrtc").addQueryParameter("src", source).build();
        final Request request = new Request.Builder().url(url)
            .post(RequestBody.create(connection.createOffer(), MediaType.get("application/sdp"))).build();
        try (Response response = client.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " für " + source);
            }
            connection.setRemoteDescription(response.body().string());
        }
    }

    @Override
    public void onAddTrack(final MediaStreamTrack track) {
        if (track.kind.equals("audio")) {
            audioTrack = track;
            track.setEnabled(!trackDisabled);
        }
    }

    public void close() {
        connection.close();
    }
}
