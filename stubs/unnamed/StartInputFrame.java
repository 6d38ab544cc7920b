// Stand-in for the compiler-made continuation frame of ViewFlowCollector.startInputSession.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartInputFrame extends ContinuationImpl {
    public int label;
    public Object result;
    public final ViewFlowCollector owner;

    public StartInputFrame(ViewFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        owner.startInputSession(null, this);
        // This gives COROUTINE_SUSPENDED whatever the call returns, where a compiler-made frame
        // returns the call's own result.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
