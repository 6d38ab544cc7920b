/*
 * A two-argument suspend lambda whose behavior is fixed by the constructor that built it. For
 * every call, create copies the captured fields into a fresh instance, and invoke runs that copy
 * at once. Kind 0 launches two child coroutines in the given scope. Kind 1 reads three states,
 * builds a status string and reports it with a readiness flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0 starts the stream coroutines; kind 1 builds the status text. The fields hold different
 * types per kind: in kind 1, scope holds the status callback, stream the camera, player the error,
 * connected the first-frame time and frame the selected stream.
 */
public final class StreamStatusLauncher extends SuspendLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. The default branches handle kind 1.
     */
    public final byte kind;

    public StreamStatusLauncher(
        final StreamSession stream,
        final PlayerHandle player,
        final ConnectionFlag connected,
        final FrameChannel frame,
        final Continuation completion
    ) {
        super(2, completion);
        kind = 0;
        this.stream = stream;
        this.player = player;
        this.connected = connected;
        this.frame = frame;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kind 0 passes on the job from the second launch, while kind 1 always returns Unit.
            case 0: return ((StreamStatusLauncher) create((Continuation) completion, scope)).invokeSuspend(unit);
            default: {
                ((StreamStatusLauncher) create((Continuation) completion, scope)).invokeSuspend(unit);

                return unit;
            }
        }
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        switch (kind) {
            case 0: {
                final StreamStatusLauncher launcher = new StreamStatusLauncher(
                    (StreamSession) stream,
                    (PlayerHandle) player,
                    (ConnectionFlag) connected,
                    (FrameChannel) frame,
                    completion
                );

                // Only kind 0 stores the passed value. In kind 1 the scope field already holds the
                // status callback, so the value is ignored.
                launcher.scope = value;

                return launcher;
            }
            default: {
                final StreamStatusLauncher launcher = new StreamStatusLauncher(
                    (Function2) scope,
                    (Camera) stream,
                    (MutableState) player,
                    (MutableState) connected,
                    (MutableState) frame,
                    completion
                );

                return launcher;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        switch (kind) {
            case 0: {
                ResultChecks.throwOnFailure(object);

                final CoroutineScope scope = (CoroutineScope) this.scope;
                final StreamSession stream = (StreamSession) this.stream;
                final PlayerHandle player = (PlayerHandle) this.player;
                final ConnectionFlag connected = (ConnectionFlag) this.connected;
                final FrameChannel frame = (FrameChannel) this.frame;

                // Both children start in the same scope with a null context. The first gets
                // stream, player and connected, and the second gets stream and frame.
                CoroutineHelpers.launch(scope, null, new StreamConnectBlock(stream, player, connected, null, (byte) 1), 3);
                return CoroutineHelpers.launch(scope, null, new FrameTimeoutBlock(stream, frame, null, (byte) 5), 3);
            }
            default: {
                final State firstFrameState = (State) connected;
                ResultChecks.throwOnFailure(object);
                final Function2 status = (Function2) scope;
                final State errorState = (State) player;

                final String text;

                // An error wins over a first-frame time, and with neither state set a connecting
                // message is shown.
                if (errorState.getValue() != null) {
                    text = "Standbild · 1/s · " + errorState.getValue();
                } else if (firstFrameState.getValue() != null) {
                    final String suffix;

                    // areEqual also handles a null selection, which counts as different from a
                    // non-null main stream.
                    if (!Intrinsics.areEqual(((State) frame).getValue(), ((Camera) stream).mainStream)) {
                        suffix = " · Sub-Stream";
                    } else {
                        suffix = "";
                    }

                    // Milliseconds to seconds, so 1234 gives 1.234, shown as "1.23" in the default
                    // locale's number format.
                    final double seconds = (Long) firstFrameState.getValue() / 1000.0;

                    text = "WebRTC" + suffix + " · erstes Bild nach " + String.format("%.2f", seconds) + " s";
                } else {
                    text = "verbinde…";
                }

                // The flag is true exactly in the first-frame branch, when there is no error and a
                // time has been recorded.
                status.invoke(text, errorState.getValue() == null && firstFrameState.getValue() != null);

                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Not final because kind 0's create assigns it after construction.
     */
    public Object scope;

    public final Object stream;
    public final Object player;
    public final Object connected;
    public final Object frame;

    public StreamStatusLauncher(
        final Function2 status,
        final Camera camera,
        final MutableState errorState,
        final MutableState firstFrameState,
        final MutableState selectedStream,
        final Continuation completion
    ) {
        super(2, completion);
        kind = 1;
        scope = status;
        this.stream = camera;
        player = errorState;
        this.connected = firstFrameState;
        this.frame = selectedStream;
    }
}
