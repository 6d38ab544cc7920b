/*
 * Handles horizontal drags on the timeline. A single instance serves as the pointer-input handler,
 * as the onDragStart callback (Function1) and as the onHorizontalDrag callback (Function2). The
 * end and cancel callbacks are built inline. All of them share the dragX state: start and move
 * write a clamped x into it, and end reads it before clearing it. The width state is read for
 * clamping and for converting x to a time.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Dragging along the timeline shows the time under the finger (dragX, kept within the width); letting go
 * picks that time, and a cancelled drag picks nothing.
 */
public final class TimelineDragHandler implements PointerInputEventHandler, Function1, Function2 {
    public final MutableState dragX;
    public final Function1 onTime;
    public final double start;
    public final MutableState width;

    public TimelineDragHandler(final MutableState dragX, final Function1 onTime, final double start, final MutableState width) {
        this.dragX = dragX;
        this.onTime = onTime;
        this.start = start;
        this.width = width;
    }

    @Override
    public Object invoke(final PointerInputScope scope, final Continuation continuation) {
        // The handler is passed in twice: first as the start callback and later as the per-move
        // callback.
        return PointerInputScope.detectHorizontalDragGestures(scope, this, new Function0() {
            public Object invoke() {
                final Float x = (Float) dragX.getValue();
                // If an end arrives with no x stored, onTime is not called, but dragX is still
                // cleared.
                if (x != null) {
                    onTime.invoke(TimeLineUtils.timeAtFraction(start, width, x));
                }
                dragX.setValue(null);
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public Object invoke() {
                dragX.setValue(null);
                return Unit.INSTANCE;
            }
        }, this, continuation);
    }

    // onDragStart: the drag starts where the finger is.
    @Override
    public Object invoke(final Object offset) {
        // The start position is the x part of the packed pointer offset, clamped like every move.
        moveTo(PackedOffset.x(((PackedOffset) offset).packedValue));
        return Unit.INSTANCE;
    }

    // onHorizontalDrag: moves by the drag amount.
    @Override
    public Object invoke(final Object change, final Object dragAmount) {
        final Float x = (Float) dragX.getValue();
        // A null x counts as 0, so a move without an earlier start is measured from the left edge.
        moveTo((x != null ? x : 0.0F) + ((Number) dragAmount).floatValue());
        return Unit.INSTANCE;
    }

    private void moveTo(final float x) {
        // For example, with a width of 300, an x of -12 is stored as 0 and an x of 320 as 300.
        dragX.setValue(RangesKt.coerceIn(x, 0.0F, ((Number) width.getValue()).floatValue()));
    }
}
