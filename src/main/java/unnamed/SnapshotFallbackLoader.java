/*
 * Runs as a suspend block that first closes and clears any stream session still held in session,
 * then loops with no exit: fetch the camera's latest snapshot through client, store a usable
 * result in snapshot, wait 1000 ms and fetch again. label records where the coroutine resumes: 1
 * after a fetch that suspended, 2 after a delay that suspended. Both resume paths end by falling
 * into the same loop, so every round starts with a fresh fetch. Only cancellation of the job ends
 * it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Runs while the live stream has failed: it closes the failed session, then loads the camera's latest
 * picture once a second. A failed load keeps the last picture.
 */
public final class SnapshotFallbackLoader extends SuspendLambda implements Function2 {
    public int label;
    public final Camera camera;
    public final FrigateClient client;
    public final MutableState session;
    public final MutableState snapshot;

    public SnapshotFallbackLoader(final Camera camera, final Continuation completion, final FrigateClient client, final MutableState session, final MutableState snapshot) {
        super(2, completion);
        this.camera = camera;
        this.client = client;
        this.session = session;
        this.snapshot = snapshot;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((SnapshotFallbackLoader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new SnapshotFallbackLoader(camera, completion, client, session, snapshot);
    }

    @Override
    public Object invokeSuspend(Object result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Resume points: 1 follows the picture load and 2 the delay.
        switch (label) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                // Clearing the state after closing means later readers of session see no session
                // instead of a closed one; when the state is already null this step is skipped.
                final StreamSession failed = (StreamSession) session.getValue();
                if (failed != null) {
                    failed.close();
                    session.setValue(null);
                }
                break;
            }
            case 1:
                // A resumed fetch is not passed to throwOnFailure as the delay is in case 2. A
                // failure is only filtered out here, so one bad fetch does not end the loop.
                if (!(result instanceof ResultFailure) && result != null) {
                    snapshot.setValue(result);
                }
                // label must be 2 before the delay so that a suspended delay resumes into case 2
                // and not back into the fetch handling.
                label = 2;
                if (CoroutineHelpers.delay(1000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            // label is set before every fetch so that a fetch that suspends resumes into case 1,
            // where its result is stored.
            label = 1;
            result = client.fetchLatestSnapshot(camera.name, 720, this);
            if (result == suspended) {
                return suspended;
            }
            // On this path the fetch returned at once without suspending, so only a null result is
            // skipped here.
            if (result != null) {
                snapshot.setValue(result);
            }
            label = 2;
            if (CoroutineHelpers.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
    }
}
