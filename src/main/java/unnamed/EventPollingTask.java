/*
 * A two-step coroutine hands a new EventSnapshotCoroutine to LifecycleRepeat.repeatOnLifecycle
 * with the STARTED state, and it finishes when that call returns. invoke builds a fresh instance
 * through create, copying the captured lifecycle, client, camera and the three states, and runs it
 * from label 0. The states are shared with the poller, so what it writes reaches whoever passed
 * them in.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Polls the camera's events only while the screen is started; the polling body itself (loading the last
 * day's events, selecting the pending event once) is EventSnapshotCoroutine's first case.
 */
public final class EventPollingTask extends SuspendLambda implements Function2 {
    public int label;
    public final Lifecycle lifecycle;
    public final FrigateClient client;
    public final Camera camera;
    public final MutableState events;
    public final MutableState pendingEventId;
    public final MutableState openEvent;

    public EventPollingTask(final Lifecycle lifecycle, final FrigateClient client, final Camera camera, final MutableState events, final MutableState pendingEventId, final MutableState openEvent, final Continuation completion) {
        super(2, completion);
        this.lifecycle = lifecycle;
        this.client = client;
        this.camera = camera;
        this.events = events;
        this.pendingEventId = pendingEventId;
        this.openEvent = openEvent;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        // Each invocation runs on its own copy, so the label of one run never affects another.
        return ((EventPollingTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new EventPollingTask(lifecycle, client, camera, events, pendingEventId, openEvent, completion);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        switch (label) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                // label moves to 1 before the call, so when the suspended call resumes this method
                // it lands in case 1 and only checks the result.
                label = 1;
                final EventSnapshotCoroutine poll = new EventSnapshotCoroutine(client, camera, events, pendingEventId, openEvent, null);
                final Object repeated = LifecycleRepeat.repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED, poll, this);
                // When repeatOnLifecycle suspends, its marker is returned upward and this frame is
                // resumed later; a direct return falls through to Unit.
                if (repeated == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return repeated;
                }
                break;
            }
            case 1:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
