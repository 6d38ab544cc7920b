package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * The first coroutine StreamStatusLauncher kind 0 launches: it connects the session off the main thread
 * and sets the flag once the answer is in; a failed connect clears it. When the job ends, it closes the
 * session, clears the flag and releases the player's renderer.
 */
public final class StreamConnectBlock extends SuspendLambda implements Function2 {
    public int label;
    public final StreamSession stream;
    public final PlayerHandle player;
    public final ConnectionFlag connected;

    public StreamConnectBlock(final StreamSession stream, final PlayerHandle player, final ConnectionFlag connected, final Continuation completion, final byte kind) {
        super(2, completion);
        this.stream = stream;
        this.player = player;
        this.connected = connected;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((StreamConnectBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new StreamConnectBlock(stream, player, connected, completion, (byte) 1);
    }

    @Override
    public Object invokeSuspend(Object result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            // Resume points: 1 follows the connect and 2 the wait, which only a cancellation ends.
            switch (label) {
                case 0:
                    ResultChecks.throwOnFailure(result);
                    label = 1;
                    result = CoroutineHelpers.withContext(Dispatchers.getIO(), new Function2() {
                        public Object invoke(final Object scope, final Object completion) {
                            try {
                                stream.connect();
                                return Unit.INSTANCE;
                            } catch (final Exception e) {
                                return e;
                            }
                        }
                    }, this);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                case 2:
                    ResultChecks.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // A failed connect comes back as its exception and ends the job, which clears the flag; so does
            // the end of the wait.
            if (label == 1 && !(result instanceof Exception)) {
                connected.value = true;
                label = 2;
                if (CoroutineHelpers.delay(Long.MAX_VALUE, this) == suspended) {
                    return suspended;
                }
            }
        } catch (final Throwable e) {
            close();
            throw e;
        }
        close();
        return Unit.INSTANCE;
    }

    private void close() {
        stream.close();
        connected.value = false;
        player.renderer.release();
    }
}
