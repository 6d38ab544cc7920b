/*
 * Runs as a coroutine body: invoke makes a fresh copy through create, and invokeSuspend is a
 * two-step state machine keyed on label. It waits TIMEOUT_MS and then reads the frame and error
 * states it shares with its caller. Nothing is written before the wait ends, so a frame or an
 * error recorded in the meantime wins.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Gives the live stream a fixed time for its first frame. With no frame and no error by then, it
 * stores a timeout error, which switches the live view to its snapshot.
 */
public final class FrameWatchdog extends SuspendLambda implements Function2 {
    /**
     * Also builds the message: 10000 / 1000 gives 10 by integer division, so a timeout that is not
     * a multiple of 1000 is shown rounded down.
     */
    public static final long TIMEOUT_MS = 10000L;

    public int label;
    public final MutableState lastFrameAt;
    public final MutableState error;

    public FrameWatchdog(final MutableState lastFrameAt, final MutableState error, final Continuation completion) {
        super(2, completion);
        this.lastFrameAt = lastFrameAt;
        this.error = error;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((FrameWatchdog) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new FrameWatchdog(lastFrameAt, error, completion);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                // Set before the delay, so a resume after suspension lands in case 1 and does not
                // start a second wait.
                label = 1;
                if (CoroutineHelpers.delay(TIMEOUT_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A recorded frame or an existing error leaves the error untouched, so the timeout never
        // overwrites an earlier message.
        if (lastFrameAt.getValue() == null && error.getValue() == null) {
            error.setValue("kein Bild nach " + TIMEOUT_MS / 1000 + " s");
        }
        return Unit.INSTANCE;
    }
}
