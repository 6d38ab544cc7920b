// Stand-in for org.webrtc's EglBase: the shared GL context that renderers draw on (no GL here).
package unnamed;

public final class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
