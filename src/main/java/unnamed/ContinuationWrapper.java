/*
 * Resumption state for a suspending call on owner. invokeSuspend stores the result, sets the sign
 * bit of label and re-enters owner.runSuspending with this object, following the usual Kotlin
 * continuation pattern.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public ContinuationWrapper(SuspendTarget owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(0L, null, this);
    }
}
