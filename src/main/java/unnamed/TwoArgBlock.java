package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Placeholder body of the second coroutine StreamStatusLauncher kind 0 launches; no code starts kind 0.
public final class TwoArgBlock extends SuspendLambda implements Function2 {
    public final StreamSession stream;
    public final FrameChannel frame;

    public TwoArgBlock(final StreamSession stream, final FrameChannel frame, final Continuation completion, final byte kind) {
        super(2, completion);
        this.stream = stream;
        this.frame = frame;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((TwoArgBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new TwoArgBlock(stream, frame, completion, (byte) 5);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        ResultChecks.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
