/*
 * A resumable coroutine frame for a handler taking two long arguments. It stores the resumed
 * result and re-enters the owner with itself as the continuation. The label and the saved fields
 * let the handler continue where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public long savedStart;
    public long savedEnd;

    public ContinuationState(final LongPairHandler owner, final Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    // The high bit of the label marks a resumed call.
    @Override
    public final Object invokeSuspend(final Object object) {
        result = object;
        label |= Integer.MIN_VALUE;

        // The zero arguments are passed only to reach the handler. It can see from the marked
        // label that this is a resumption.
        return owner.handle(0L, 0L, this);
    }

    public final LongPairHandler owner;
}
