package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * A suspend block that only checks its result and returns.
 */
public final class NoOpSuspendLambda extends SuspendLambda implements Function3 {
    @Override
    public final Object invokeSuspend(final Object object) {
        ResultChecks.throwOnFailure(object);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object object, final Object object2, final Object object3) {
        final long scroll = ((PackedOffset) object2).packedValue;

        // Each call builds a fresh instance, so calls never share state.
        final NoOpSuspendLambda noOp = new NoOpSuspendLambda(3, (Continuation) object3);

        final Unit unit = Unit.INSTANCE;
        // Runs at once and never suspends, so the result is always Unit.
        noOp.invokeSuspend(unit);

        return unit;
    }

    public NoOpSuspendLambda(final int arity, final Continuation completion) {
        super(arity, completion);
    }
}
