/*
 * Compose callback that copies its two arguments straight into two caller-owned states, with no
 * checks or transformation.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Takes the live status text and whether the live picture is ready.
public final class StreamStatusSink implements Function2 {
    public final MutableState status;
    public final MutableState liveReady;

    public StreamStatusSink(final MutableState status, final MutableState liveReady) {
        this.status = status;
        this.liveReady = liveReady;
    }

    @Override
    public Object invoke(final Object text, final Object ready) {
        // The casts throw ClassCastException if the caller passes anything other than a String and
        // a Boolean.
        status.setValue((String) text);
        liveReady.setValue((Boolean) ready);
        return Unit.INSTANCE;
    }
}
