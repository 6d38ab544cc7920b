package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0 starts the stream coroutines; kind 1 builds the status text. The fields hold different
 * types per kind: in kind 1, scope holds the status callback, config the error, player the
 * first-frame time and frame the selected stream.
 */
public final class StreamStatusLauncher extends SuspendLambda implements Function2 {
    public final byte kind;

    public StreamStatusLauncher(
        final StreamSession stream,
        final PlayerHandle player,
        final ConnectionFlag connected,
        final FrameChannel frame,
        final Continuation bwR1
    ) {
        super(2, bwR1);
        kind = 0;
        this.stream = stream;
        this.config = player;
        this.player = connected;
        this.frame = frame;
    }

    @Override
    public final Object invoke(final Object v0, final Object v1) {
        final byte kind = this.kind;
        final Unit a = Unit.INSTANCE;
        final CoroutineScope coroutineScope = (CoroutineScope) v0;
        final Continuation bwR = (Continuation) v1;
        switch (kind) {
            // Kind 0 returns what invokeSuspend returns, the second launched job; kind 1 always
            // returns Unit.
            case 0: return ((StreamStatusLauncher) create(bwR, coroutineScope)).invokeSuspend(a);
            default: {
                ((StreamStatusLauncher) create(bwR, coroutineScope)).invokeSuspend(a);

                return a;
            }
        }
    }

    @Override
    public final Continuation create(final Continuation bwR, final Object cu) {
        final byte kind = this.kind;
        // Fields are copied into a new instance because each invocation needs its own
        // continuation.
        final Object other8 = frame;
        final Object other7 = config;
        final Object other6 = player;
        final Object other5 = stream;
        switch (kind) {
            case 0: {
                final StreamStatusLauncher streamStatusLauncher8 = new StreamStatusLauncher(
                    (StreamSession) other5,
                    (PlayerHandle) other7,
                    (ConnectionFlag) other6,
                    (FrameChannel) other8,
                    bwR
                );

                // Only kind 0 takes the coroutine scope; in kind 1 the scope field already holds
                // the status callback.
                streamStatusLauncher8.scope = cu;

                return streamStatusLauncher8;
            }
            default: {
                final StreamStatusLauncher streamStatusLauncher7 = new StreamStatusLauncher(
                    (Function2) scope,
                    (Camera) other5,
                    (MutableState) other7,
                    (MutableState) other6,
                    (MutableState) other8,
                    bwR
                );

                return streamStatusLauncher7;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        final byte kind = this.kind;
        final Object other3 = frame;
        final Object other2 = player;
        final Object other = config;
        final Object other4 = stream;
        switch (kind) {
            case 0: {
                ResultChecks.throwOnFailure(object);

                final CoroutineScope scope = (CoroutineScope) this.scope;
                final StreamSession stream = (StreamSession) other4;
                final PlayerHandle player = (PlayerHandle) other;
                final ConnectionFlag connected = (ConnectionFlag) other2;
                final FrameChannel frame = (FrameChannel) other3;

                // Both jobs run concurrently in the same scope.
                CoroutineHelpers.launch(scope, null, new ThreeArgBlock(stream, player, connected, null, (byte) 1), 3);
                return CoroutineHelpers.launch(scope, null, new TwoArgBlock(stream, frame, null, (byte) 5), 3);
            }
            default: {
                final State firstFrameState = (MutableState) other2;
                ResultChecks.throwOnFailure(object);
                final Function2 status = (Function2) scope;
                final State errorState = (MutableState) other;
                final DateTimeFormatter formatter = TimeLineUtils.timeFormatter;

                final String string2;

                // An error takes precedence over the first-frame time; with neither, the text
                // shows that a connection is in progress.
                if ((String) errorState.getValue() != null) {
                    string2 = "Standbild · 1/s · " + (String) errorState.getValue();
                } else if ((Long) firstFrameState.getValue() != null) {
                    final String string3;

                    // The suffix appears whenever the selected stream differs from the main
                    // stream.
                    if (!Intrinsics.areEqual((String) ((MutableState) other3).getValue(), ((Camera) other4).mainStream)) {
                        string3 = " · Sub-Stream";
                    } else {
                        string3 = "";
                    }

                    final Object[] array = new Object[1];
                    // Milliseconds to seconds, e.g. 1234 becomes "1.23". The default locale may
                    // use a comma as the separator.
                    array[0] = Double.valueOf((double) ((Long) firstFrameState.getValue()).longValue() / 1000.0);
                    final Object[] args = Arrays.copyOf(array, 1);

                    string2 = "WebRTC" + string3 + " · erstes Bild nach " + String.format("%.2f", args) + " s";
                } else {
                    string2 = "verbinde…";
                }

                // The flag is true only when there is no error and a first frame has arrived.
                status.invoke(string2, (String) errorState.getValue() == null && (Long) firstFrameState.getValue() != null);

                break;
            }
        }

        return Unit.INSTANCE;
    }

    public Object scope;

    public final Object stream;
    public final Object config;
    public final Object player;
    public final Object frame;

    /**
     * Kind 1 constructor, for the status text.
     */
    public StreamStatusLauncher(
        final Function2 status,
        final Camera stream,
        final MutableState errorState,
        final MutableState firstFrameState,
        final MutableState selectedStream,
        final Continuation bwR1
    ) {
        super(2, bwR1);
        kind = 1;
        scope = status;
        this.stream = stream;
        config = errorState;
        this.player = firstFrameState;
        this.frame = selectedStream;
    }
}
