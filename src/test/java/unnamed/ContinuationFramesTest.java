/*
 * Drives hand-built continuation frames directly, with a completion that only records the value it
 * is resumed with. Each frame is resumed once. It must store the result, re-enter its lambda with
 * its label set to Integer.MIN_VALUE and pass the lambda's return value on to the completion. The
 * no-op lambda must return Unit and rethrow a failed result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ContinuationFramesTest {
    /**
     * The last value handed to the completion: Unit or the lambda's return value after each
     * resume.
     */
    private Object completed;

    private final Continuation<Object> completion = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            completed = result;
        }
    };

    @Test
    public void framesReenterTheirOwnerMarkedAsResumed() {
        // There is one slot per frame, filled from inside the lambda so the label is read while
        // the frame is running.
        final int[] labels = new int[2];
        ContinuationWrapper wrapper = new ContinuationWrapper((value, argument, continuation) -> {
            labels[0] = ((ContinuationWrapper) continuation).label;
            return Unit.INSTANCE;
        }, completion);
        wrapper.resumeWith("r");
        assertEquals("r", wrapper.result);
        assertEquals(Integer.MIN_VALUE, labels[0]);
        assertSame(Unit.INSTANCE, completed);

        ContinuationState state = new ContinuationState((start, end, continuation) -> {
            labels[1] = ((ContinuationState) continuation).label;
            return "done";
        }, completion);
        state.resumeWith("s");
        assertEquals("s", state.result);
        assertEquals(Integer.MIN_VALUE, labels[1]);
        assertEquals("done", completed);
    }

    @Test
    public void noOpLambdaReturnsUnitWithoutSuspending() {
        NoOpSuspendLambda lambda = new NoOpSuspendLambda(3, null);
        assertSame(Unit.INSTANCE, lambda.invoke(null, new PackedOffset(5L), completion));
        try {
            lambda.invokeSuspend(new ResultFailure(new IllegalStateException("failed")));
        } catch (IllegalStateException expected) {
            return;
        }
        // This is reached only if invokeSuspend returned normally for a failed result.
        throw new AssertionError("a failed result must be rethrown");
    }
}
