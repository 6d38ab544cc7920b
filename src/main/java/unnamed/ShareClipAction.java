/*
 * A click launches a ShareClipTask in the given scope, handing it the context, client, event and
 * the camera's title as cameraName, and returns at once. The task is a two-step state machine:
 * label 0 calls EventsScreenKt.shareClip with itself as continuation, and label 1 is the resume
 * after that call suspended. An exception thrown by shareClip is not caught here, so it ends the
 * launched coroutine.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// "Teilen": downloads the opened event's clip and shares it, in the screen's coroutine scope.
public final class ShareClipAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final FrigateClient client;
    public final Event event;
    public final Camera camera;

    public ShareClipAction(final CoroutineScope scope, final Context context, final FrigateClient client, final Event event, final Camera camera) {
        this.scope = scope;
        this.context = context;
        this.client = client;
        this.event = event;
        this.camera = camera;
    }

    @Override
    public Object invoke() {
        // Only the camera's title travels into the task, not the Camera itself; the task starts
        // with a null completion.
        CoroutineHelpers.launch(scope, null, new ShareClipTask(context, client, event, camera.title, null), 3);
        return Unit.INSTANCE;
    }

    public static final class ShareClipTask extends SuspendLambda implements Function2 {
        public int label;
        public final Context context;
        public final FrigateClient client;
        public final Event event;
        public final String cameraName;

        public ShareClipTask(final Context context, final FrigateClient client, final Event event, final String cameraName, final Continuation completion) {
            super(2, completion);
            this.context = context;
            this.client = client;
            this.event = event;
            this.cameraName = cameraName;
        }

        @Override
        public Object invoke(final Object scope, final Object completion) {
            return ((ShareClipTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Continuation create(final Continuation completion, final Object value) {
            // Each run gets a fresh task with label 0, copying the four captured values.
            return new ShareClipTask(context, client, event, cameraName, completion);
        }

        @Override
        public Object invokeSuspend(final Object result) {
            switch (label) {
                case 0: {
                    ResultChecks.throwOnFailure(result);
                    // Set before the call, so a resume enters case 1 instead of sharing the clip a
                    // second time.
                    label = 1;
                    final Object shared = EventsScreenKt.shareClip(context, client, event, cameraName, this);
                    if (shared == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return shared;
                    }
                    break;
                }
                case 1:
                    ResultChecks.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Whatever shareClip returned is dropped; the task always completes with Unit.
            return Unit.INSTANCE;
        }
    }
}
