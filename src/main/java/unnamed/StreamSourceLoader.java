/*
 * Runs as a suspend block in two steps. First it loads the text of /api/go2rtc/streams on the IO
 * dispatcher. Then, back on the resumed coroutine, it parses that text as a JSON object whose keys
 * are stream names. It writes exactly one of two states: streamSource with the chosen name, or
 * error with a message. label 1 marks the point after the load, where a resumed call continues.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * Picks the restream to play for a camera from the server's stream list: the camera's main stream when
 * the server has it, else another stream of the camera (a sub stream, named after the camera). With none,
 * or when the list cannot be loaded, the error is stored instead.
 */
public final class StreamSourceLoader extends SuspendLambda implements Function2 {
    public int label;
    public final Camera camera;
    public final FrigateClient client;
    public final MutableState streamSource;
    public final MutableState error;

    public StreamSourceLoader(final Camera camera, final Continuation completion, final FrigateClient client, final MutableState streamSource, final MutableState error) {
        super(2, completion);
        this.camera = camera;
        this.client = client;
        this.streamSource = streamSource;
        this.error = error;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((StreamSourceLoader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new StreamSourceLoader(camera, completion, client, streamSource, error);
    }

    @Override
    public Object invokeSuspend(Object result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                label = 1;
                // The IO block returns an exception as its value instead of throwing it, so load
                // failures arrive as an ordinary result and are handled by one instanceof check
                // below.
                result = CoroutineHelpers.withContext(Dispatchers.getIO(), new Function2() {
                    public Object invoke(final Object scope, final Object completion) {
                        try {
                            return client.fetchText("/api/go2rtc/streams");
                        } catch (final Exception e) {
                            return e;
                        }
                    }
                }, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed load comes back as its exception.
        if (result instanceof Exception) {
            final Exception failure = (Exception) result;
            // An exception without a message is stored as its toString.
            error.setValue(failure.getMessage() != null ? failure.getMessage() : failure.toString());
            return Unit.INSTANCE;
        }
        String source = null;
        try {
            // Only the keys of the object are used; the values are ignored. Text that is not a
            // JSON object throws, and the catch below turns that into a missing source.
            final JSONObject streams = new JSONObject((String) result);
            if (streams.has(camera.mainStream)) {
                source = camera.mainStream;
            } else {
                // Candidates are checked in the order the JSONObject yields its keys, and the
                // first name that starts with camera.name wins. For example, with camera.name
                // "door", the key "door_sub" matches, but so would any other key beginning with
                // "door".
                final Iterator names = streams.keys();
                while (source == null && names.hasNext()) {
                    final String name = (String) names.next();
                    if (name.startsWith(camera.name)) source = name;
                }
            }
        } catch (final Exception e) {
            // A failed parse or cast ends with the same message as an empty list, so the two cases
            // are not told apart.
            source = null;
        }
        if (source == null) {
            error.setValue("kein Stream für " + camera.title);
        } else {
            // streamSource is only written when a name was found, and error is only written when
            // none was.
            streamSource.setValue(source);
        }
        return Unit.INSTANCE;
    }
}
