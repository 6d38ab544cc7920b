// Stand-in for compose-ui's PointerInputScope with compose foundation's tap and horizontal drag detectors:
// a detector registers its callbacks on the scope and waits; the host's taps and drags are handed to them.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PointerInputScope {
    private Function1 onTap;
    private Function1 onDragStart;
    private Function0 onDragEnd;
    private Function0 onDragCancel;
    private Function2 onHorizontalDrag;

    public static Object detectTapGestures(final PointerInputScope scope, final Function1 onTap, final Continuation continuation) {
        scope.onTap = onTap;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object detectHorizontalDragGestures(final PointerInputScope scope, final Function1 onDragStart, final Function0 onDragEnd,
                                                      final Function0 onDragCancel, final Function2 onHorizontalDrag, final Continuation continuation) {
        scope.onDragStart = onDragStart;
        scope.onDragEnd = onDragEnd;
        scope.onDragCancel = onDragCancel;
        scope.onHorizontalDrag = onHorizontalDrag;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private static PackedOffset offset(final float x, final float y) {
        return new PackedOffset(PackedOffset.of(x, y));
    }

    public void tap(final float x, final float y) {
        if (onTap != null) onTap.invoke(offset(x, y));
    }

    // A drag from one x to another along y; cancelled drags end with onDragCancel instead.
    public void drag(final float fromX, final float toX, final float y, final boolean cancelled) {
        if (onDragStart == null) return;
        onDragStart.invoke(offset(fromX, y));
        onHorizontalDrag.invoke(offset(toX, y), toX - fromX);
        (cancelled ? onDragCancel : onDragEnd).invoke();
    }
}
