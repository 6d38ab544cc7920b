/*
 * Runs as a Compose disposable effect. A new StreamSession is put into session right away, and its
 * blocking connect runs on a fresh plain thread. The returned DisposableEffectResult closes that
 * same session when the effect leaves. Both the error write and the clearing of session compare
 * against the session this run created, so a later run's session is never touched.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Connects the live stream of one source: the session is stored at once and negotiates in the
 * background; a failure stores its message as the error. Disposing closes the session.
 */
public final class StreamConnectEffect implements Function1 {
    public final Context context;
    public final FrigateClient client;
    public final String source;
    public final SurfaceViewRenderer renderer;
    public final MutableState error;
    public final MutableState session;

    public StreamConnectEffect(final Context context, final FrigateClient client, final String source, final SurfaceViewRenderer renderer, final MutableState error, final MutableState session) {
        this.context = context;
        this.client = client;
        this.source = source;
        this.renderer = renderer;
        this.error = error;
        this.session = session;
    }

    @Override
    public Object invoke(final Object scope) {
        // The scope argument is not used. Each invocation creates its own session, and the thread
        // and the dispose block both capture it.
        final StreamSession newSession = new StreamSession(client, source, renderer);
        session.setValue(newSession);
        // connect blocks for the whole HTTP exchange, so it runs on its own thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    newSession.connect();
                } catch (final Exception e) {
                    // A failure of a session that has already been replaced or cleared is dropped,
                    // so it cannot overwrite the state of a newer session.
                    if (session.getValue() == newSession) {
                        // An exception without a message is stored as its toString, so the error
                        // text is never null.
                        error.setValue(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                }
            }
        }).start();
        return new DisposableEffectResult() {
            public void dispose() {
                newSession.close();
                // If a newer run has already stored its own session, that session is left in
                // place.
                if (session.getValue() == newSession) {
                    session.setValue(null);
                }
            }
        };
    }
}
