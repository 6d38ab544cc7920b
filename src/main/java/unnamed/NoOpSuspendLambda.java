/*
 * Each invoke builds a fresh instance and runs its body synchronously with Unit, so a call never
 * suspends. Only a failed result, rethrown by throwOnFailure, ends the call early.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * A suspend block that only checks its result and returns.
 */
public final class NoOpSuspendLambda extends SuspendLambda implements Function3 {
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultChecks.throwOnFailure(result);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object scope, final Object position, final Object completion) {
        // Unboxing checks that the argument is a PackedOffset, so any other type fails with a
        // ClassCastException.
        final long offset = ((PackedOffset) position).packedValue;

        final NoOpSuspendLambda noOp = new NoOpSuspendLambda(3, (Continuation) completion);

        final Unit unit = Unit.INSTANCE;
        // The body runs synchronously, without being started as a coroutine.
        noOp.invokeSuspend(unit);

        return unit;
    }

    public NoOpSuspendLambda(final int arity, final Continuation completion) {
        super(arity, completion);
    }
}
