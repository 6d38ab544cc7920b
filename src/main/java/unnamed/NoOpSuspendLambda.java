package unnamed;

/**
 * A suspend block that only checks its result and returns.
 */
public final class NoOpSuspendLambda extends SuspendBlock implements ThreeArgFunction {
    @Override
    public final Object invokeSuspend(final Object object) {
        ResultChecks.throwOnFailure(object);

        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(final Object object, final Object object2, final Object object3) {
        final long scroll = ((PackedOffset) object2).packedValue;

        // Each call builds a fresh instance, so calls never share state.
        final NoOpSuspendLambda noOp = new NoOpSuspendLambda(3, (SuspendContinuation) object3);

        final UnitValue unit = UnitValue.INSTANCE;
        // Runs at once and never suspends, so the result is always Unit.
        noOp.invokeSuspend(unit);

        return unit;
    }

    public NoOpSuspendLambda(final int arity, final SuspendContinuation completion) {
        super(arity, completion);
    }
}
