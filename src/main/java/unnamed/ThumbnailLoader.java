/*
 * Runs as a suspend block that starts EventSnapshotCoroutine as a nested call, with itself as the
 * continuation. When the nested call finishes, the result arrives either directly or through a
 * resume at label 1. The thumbnails map is shared with the caller and only ever gains entries from
 * this block.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Loads an event's picture into the thumbnail map, once per event id: the event's snapshot, or the
 * camera's latest picture when the event has none. Without a picture the map stays as it is.
 */
public final class ThumbnailLoader extends SuspendLambda implements Function2 {
    public int label;
    /**
     * Set in create from the launch scope, then handed to the nested coroutine.
     */
    public Object scope;
    public final Map thumbnails;
    public final Event event;
    public final FrigateClient client;

    public ThumbnailLoader(final Map thumbnails, final Event event, final FrigateClient client, final Continuation completion) {
        super(2, completion);
        this.thumbnails = thumbnails;
        this.event = event;
        this.client = client;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((ThumbnailLoader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        final ThumbnailLoader copy = new ThumbnailLoader(thumbnails, event, client, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                // Only non-null pictures are ever put into the map, so an event whose load gave
                // nothing is tried again on the next run.
                if (thumbnails.containsKey(event.id)) {
                    return Unit.INSTANCE;
                }
                label = 1;
                // Passing this as the continuation makes a suspended nested call resume this block
                // at label 1 with its picture.
                result = new EventSnapshotCoroutine(event.id, client, event.camera, null).invoke(scope, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A null result adds no key, so containsKey stays false for that event.
        if (result != null) {
            thumbnails.put(event.id, result);
        }
        return Unit.INSTANCE;
    }
}
