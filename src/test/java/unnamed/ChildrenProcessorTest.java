/*
 * Tests ChildrenProcessor, which hit-tests pointer input against a tree of HitTestRoot nodes,
 * dispatches PointerChanges to handlers and returns a bit mask. Each test sends single-pointer
 * events through touch. The button's handler forwards every change to the swappable onChange and
 * records it in events. By the assertions, bit 1 means something was dispatched, 2 that a move was
 * consumed and 4 that any change was consumed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class ChildrenProcessorTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * The default handler consumes every change. Tests reassign it, and the button reads the field
     * on each call, so a new handler takes effect at once.
     */
    private Function1<Object, Object> onChange = change -> {
        ((PointerChange) change).consume();
        return Unit.INSTANCE;
    };
    /**
     * Declared after onChange, so the field holds its default handler before the tree is built.
     */
    private final ChildrenProcessor processor = processorWithButton();

    // A 100x100 root holding a 20x20 button at (10,10) whose handler runs onChange.
    private ChildrenProcessor processorWithButton() {
        HitTestRoot root = new HitTestRoot(0, 0, 100, 100, null);
        root.children.add(new HitTestRoot(10, 10, 20, 20, change -> {
            events.add(change);
            return onChange.invoke(change);
        }));
        return new ChildrenProcessor(root, new PointerPathTracker(), new PointerChangeProducer(), new PointerHitResult(), false);
    }

    private int touch(float x, float y, boolean down) {
        // Always uses pointer id 1, so successive calls are one pointer pressing, moving or
        // lifting.
        PointerEventInput input = new PointerEventInput(Collections.singletonList(new PointerEventInput.Pointer(1, PackedOffset.of(x, y), down, 1)));
        return processor.process(input, null, true);
    }

    @Test
    public void resultBitsTellDispatchMovementAndConsumption() {
        // The press at (15,15) lies inside the button's 10..30 bounds and is consumed, giving 5. A
        // consumed move to (18,15) gives 7, and the consumed release gives 5, which adds up to
        // three delivered changes.
        assertEquals(1 | 4, touch(15, 15, true));
        assertEquals(1 | 2 | 4, touch(18, 15, true));
        assertEquals(1 | 4, touch(18, 15, false));
        assertEquals(3, events.size());
        // After the pointer went up, a press outside the button reaches nothing.
        assertEquals(0, touch(50, 50, true));
        // Nothing was dispatched, so the count stays at 3.
        assertEquals(3, events.size());
    }

    @Test
    public void heldPointerKeepsItsPathAndUnconsumedMoveOnlyDispatches() {
        onChange = change -> Unit.INSTANCE;
        assertEquals(1, touch(15, 15, true));
        // The held pointer keeps its hit path, so a move to (60,60) outside the button still
        // reaches it. Unconsumed, the move gives only 1.
        assertEquals(1, touch(60, 60, true));
        assertEquals(2, events.size());
    }

    @Test
    public void reentrantCallReturnsZeroAndAFailureReleasesTheGuard() {
        int[] inner = {-1};
        onChange = change -> {
            // A touch from inside a handler finds the processor already running and returns 0
            // without dispatching.
            inner[0] = touch(16, 16, true);
            return Unit.INSTANCE;
        };
        assertEquals(1, touch(15, 15, true));
        assertEquals(0, inner[0]);

        onChange = change -> {
            throw new IllegalStateException("handler");
        };
        // The handler's exception propagates, but running is reset, so the next touch dispatches
        // normally.
        assertThrows(IllegalStateException.class, () -> touch(16, 16, true));
        assertFalse(processor.running);
        onChange = change -> Unit.INSTANCE;
        assertEquals(1, touch(17, 16, true));
    }
}
