package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The second coroutine StreamStatusLauncher kind 0 launches: it gives the stream FrameWatchdog's time
 * for its first frame and closes it when none has come; after a frame it keeps receiving frames until
 * cancelled.
 */
public final class FrameTimeoutBlock extends SuspendLambda implements Function2 {
    public int label;
    public final StreamSession stream;
    public final FrameChannel frame;

    public FrameTimeoutBlock(final StreamSession stream, final FrameChannel frame, final Continuation completion, final byte kind) {
        super(2, completion);
        this.stream = stream;
        this.frame = frame;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((FrameTimeoutBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new FrameTimeoutBlock(stream, frame, completion, (byte) 5);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Resume points: 1 follows the wait for the first frame and 2 each received frame.
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                label = 1;
                if (CoroutineHelpers.delay(FrameWatchdog.TIMEOUT_MS, this) == suspended) {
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
        if (label == 1 && frame.frames.isEmpty()) {
            stream.close();
            return Unit.INSTANCE;
        }
        while (true) {
            label = 2;
            if (CoroutineHelpers.receive(frame.frames, this) == suspended) {
                return suspended;
            }
        }
    }
}
