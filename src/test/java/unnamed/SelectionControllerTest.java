/*
 * Tests SelectionController's handle drag on a TextSelectionManager over "hello world" with
 * selection 1..4. With a layout, beginning records the handle, takes the begin position from the
 * layout and zeroes the summed distance; drag deltas then move the selection, reported through
 * onValueChange, and collapsing ends the drag and shows the toolbar. Without a layout, beginning
 * only marks the handle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

public class SelectionControllerTest {
    private final List<Object> changes = new ArrayList<>();

    // "hello world" with selection 1..4, laid out 10px a character on a 21px line.
    private TextSelectionManager manager(boolean withLayout) {
        TextSelectionManager manager = new TextSelectionManager(new TextFieldValueData(new StyledText("hello world"), TextRangeValue.range(1, 4)));
        manager.layoutResult = new TextFieldStateHolder();
        if (withLayout) {
            manager.layoutResult.layout = new TextLayoutProxy(10f, 21f, 0L);
        }
        manager.onValueChange = value -> {
            changes.add(value);
            return Unit.INSTANCE;
        };
        // Marker values: the tests check whether beginning a drag overwrites them or leaves them
        // as they are.
        manager.dragBeginPosition = PackedOffset.of(99f, 99f);
        manager.dragTotalDistance = PackedOffset.of(7f, 7f);
        return manager;
    }

    @Test
    public void dragMovesTheStartHandleByTheSummedDeltas() {
        TextSelectionManager manager = manager(true);
        // true picks the start handle; the no-layout test passes false and gets the end handle.
        SelectionController controller = new SelectionController(manager, true);
        controller.beginSelectionHandleDrag();
        assertSame(HandleKind.SelectionStart, manager.draggingHandle);
        // Offset 1 at 10 px a character gives x = 10; the test expects y = 20 on the 21 px line.
        assertEquals(PackedOffset.of(10f, 20f), manager.dragBeginPosition);
        assertEquals(0L, manager.dragTotalDistance);
        assertTrue(manager.layoutResult.touchModeState.getValue());

        controller.updateSelectionDrag(PackedOffset.of(3f, 0f));
        controller.updateSelectionDrag(PackedOffset.of(2f, 5f));
        assertEquals(PackedOffset.of(5f, 5f), manager.dragTotalDistance);
        // (3, 0) + (2, 5) = (5, 5), added to the begin position (10, 20), gives (15, 25), which
        // the next line expects to move the selection start from 1 to 2.
        assertEquals(new PackedOffset(PackedOffset.of(15f, 25f)), manager.getCurrentDragPosition());
        assertEquals(TextRangeValue.range(2, 4), manager.value.selection);
        assertEquals(1, changes.size());
        assertFalse(manager.toolbarShown);

        controller.collapseSelectionStart();
        assertNull(manager.draggingHandle);
        assertNull(manager.getCurrentDragPosition());
        assertTrue(manager.toolbarShown);
    }

    @Test
    public void beginWithoutLayoutOnlyMarksTheHandle() {
        TextSelectionManager manager = manager(false);
        new SelectionController(manager, false).beginSelectionHandleDrag();
        assertSame(HandleKind.SelectionEnd, manager.draggingHandle);
        assertEquals(PackedOffset.of(99f, 99f), manager.dragBeginPosition);
        assertEquals(PackedOffset.of(7f, 7f), manager.dragTotalDistance);
        assertNull(manager.getCurrentDragPosition());
        assertFalse(manager.layoutResult.touchModeState.getValue());
    }
}
