/*
 * Turns a tap on the timeline canvas into a time. As the pointer-input block, it passes itself to
 * detectTapGestures as the onTap callback. On each tap it converts the tap's x into a time with
 * TimeLineUtils.timeAtFraction and hands that time to onTime.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// A tap on the timeline picks the time at the tapped position.
public final class TimelineTapHandler implements PointerInputEventHandler, Function1 {
    public final double start;
    public final Function1 onTime;
    public final MutableState width;

    public TimelineTapHandler(final double start, final Function1 onTime, final MutableState width) {
        this.start = start;
        this.onTime = onTime;
        this.width = width;
    }

    @Override
    public Object invoke(final PointerInputScope scope, final Continuation continuation) {
        return PointerInputScope.detectTapGestures(scope, this, continuation);
    }

    // onTap: the time at the tapped x.
    @Override
    public Object invoke(final Object offset) {
        final float x = PackedOffset.x(((PackedOffset) offset).packedValue);
        // The width state is passed rather than a float, so timeAtFraction reads the canvas width
        // itself. For example, start 0, width 1080 and x 540 give 43200, which is half of 86400.
        onTime.invoke(TimeLineUtils.timeAtFraction(start, width, x));
        return Unit.INSTANCE;
    }
}
