// Stand-in for org.webrtc's PeerConnection, the native media engine: it offers to receive audio and video,
// and once the server's answer is set it hands on what the answer sends: the audio track to its observer and
// video frames, in the size the answer names (a=framesize), to its renderer. No media is decoded.
package unnamed;

public final class PeerConnection {
    public interface Observer {
        void onAddTrack(MediaStreamTrack track);
    }

    private final SurfaceViewRenderer videoSink;
    private final Observer observer;
    private boolean closed;

    public PeerConnection(final SurfaceViewRenderer videoSink, final Observer observer) {
        this.videoSink = videoSink;
        this.observer = observer;
    }

    public String createOffer() {
        return "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=recvonly\r\na=rtpmap:111 opus/48000/2\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=recvonly\r\na=rtpmap:96 H264/90000\r\n";
    }

    public void setRemoteDescription(final String answer) {
        if (!answer.startsWith("v=0")) {
            throw new IllegalArgumentException("keine SDP-Antwort");
        }
        boolean audio = false;
        boolean video = false;
        int width = 0;
        int height = 0;
        for (final String line : answer.split("\r?\n")) {
            // A port of 0 marks a media section the answer rejects.
            if (line.startsWith("m=audio ") && !line.startsWith("m=audio 0 ")) {
                audio = true;
            } else if (line.startsWith("m=video ") && !line.startsWith("m=video 0 ")) {
                video = true;
            } else if (line.startsWith("a=framesize:")) {
                final String[] size = line.substring(line.indexOf(' ') + 1).split("-");
                width = Integer.parseInt(size[0].trim());
                height = Integer.parseInt(size[1].trim());
            }
        }
        synchronized (this) {
            if (closed) return;
        }
        if (audio) observer.onAddTrack(new MediaStreamTrack("audio"));
        if (video && width > 0 && height > 0) videoSink.onFrame(width, height, 0);
    }

    public synchronized void close() {
        closed = true;
    }
}
