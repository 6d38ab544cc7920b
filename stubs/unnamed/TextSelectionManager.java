// Stand-in for Compose foundation's TextFieldSelectionManager: the value, layout, drag state and toolbar of
// one text field's selection, and the members that cut() uses.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSelectionManager {
    public TextFieldStateHolder layoutResult;
    public TextFieldValueData value;
    public Function1<TextFieldValueData, Unit> onValueChange;
    public boolean isEditable = true;
    public Object visualTransformation;
    public Object clipboard;
    public UndoManager undoManager = new UndoManager();
    public long dragBeginPosition;
    public long dragTotalDistance;
    public int previousRawDragOffset = -1;
    public HandleKind draggingHandle;
    public PackedOffset currentDragPosition;
    public SelectionHandleState handleState = SelectionHandleState.None;
    public boolean toolbarShown;

    public TextSelectionManager(TextFieldValueData value) {
        this.value = value;
    }

    public static TextFieldValueData createTextFieldValue(StyledText text, long selection) {
        return new TextFieldValueData(text, selection);
    }

    public TextFieldValueData currentValue() {
        return value;
    }

    public void setDraggingHandle(HandleKind handle) {
        draggingHandle = handle;
    }

    public void setCurrentDragPosition(PackedOffset position) {
        currentDragPosition = position;
    }

    public PackedOffset getCurrentDragPosition() {
        return currentDragPosition;
    }

    public void setHandleState(SelectionHandleState state) {
        handleState = state;
    }

    // The toolbar shows only for a selection that is not collapsed.
    public void updateFloatingToolbar(boolean show) {
        toolbarShown = show && !TextRangeValue.isCollapsed(value.selection);
    }

    // The position of a handle in inner text coordinates; (0,0) while the field has no layout.
    public long getHandlePosition(boolean isStartHandle) {
        TextLayoutProxy layout = layoutResult != null ? layoutResult.layoutProxy() : null;
        if (layout == null) {
            return 0L;
        }
        long selection = value.selection;
        return layout.getHandleCoordinates(isStartHandle ? TextRangeValue.start(selection) : TextRangeValue.end(selection));
    }

    // Moves the dragged end of the selection to the character boundary under a decoration-box position.
    public void updateSelection(TextFieldValueData value, long position, boolean isStartOfSelection, boolean isStartHandle,
                                SelectionAdjust adjustment, boolean isTouchBasedSelection, SelectorAction action) {
        TextLayoutProxy layout = layoutResult != null ? layoutResult.layoutProxy() : null;
        if (layout == null) {
            return;
        }
        int offset = layout.getOffsetForPosition(layout.translateDecorationToInner(position), value.annotatedString.text.length());
        long selection = value.selection;
        long updated = isStartHandle ? TextRangeValue.range(offset, TextRangeValue.end(selection)) : TextRangeValue.range(TextRangeValue.start(selection), offset);
        if (updated != selection) {
            this.value = new TextFieldValueData(value.annotatedString, updated);
            if (onValueChange != null) {
                onValueChange.invoke(this.value);
            }
        }
    }
}
