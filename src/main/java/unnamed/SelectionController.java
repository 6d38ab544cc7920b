/*
 * Handles drags of one selection handle, chosen by isStart, by updating drag state held in the
 * shared TextSelectionManager. Begin records where the drag started, in decoration coordinates,
 * and resets the accumulated distance. Each update adds its delta to that total and recomputes the
 * selection from the start plus the total. Either collapse call clears the drag state and shows
 * the toolbar.
 */
package unnamed;

public final class SelectionController implements DragObserver {
    public final TextSelectionManager state;
    public final boolean isStart;

    public SelectionController(final TextSelectionManager state, final boolean isStart) {
        this.state = state;
        this.isStart = isStart;
    }

    @Override
    public final void beginSelectionHandleDrag() {
        final HandleKind handle = isStart ? HandleKind.SelectionStart : HandleKind.SelectionEnd;
        final TextSelectionManager state = this.state;
        state.setDraggingHandle(handle);
        final long position = CoordinateAdjust.adjust(state.getHandlePosition(isStart));
        final TextFieldStateHolder layoutResult = state.layoutResult;
        // Without a layout result and proxy, only the dragging handle is set, and the begin
        // position and distance keep their old values.
        if (layoutResult != null) {
            final TextLayoutProxy proxy = layoutResult.layoutProxy();
            if (proxy != null) {
                final long beginPosition = state.dragBeginPosition = proxy.translateInnerToDecoration(position);
                state.setCurrentDragPosition(new PackedOffset(beginPosition));
                // Reset on each begin, so deltas from an earlier drag do not carry over.
                state.dragTotalDistance = 0L;
                state.previousRawDragOffset = -1;
                final TextFieldStateHolder current = state.layoutResult;
                if (current != null) {
                    current.touchModeState.setValue(Boolean.TRUE);
                }
                // Passes false while the drag begins or moves, while the collapse methods pass
                // true.
                state.updateFloatingToolbar(false);
            }
        }
    }

    @Override
    public final void updateSelectionDrag(final long delta) {
        final TextSelectionManager state = this.state;
        final long totalDistance = state.dragTotalDistance = PackedOffset.plus(state.dragTotalDistance, delta);
        // The position is rebuilt from the begin point each time rather than moved step by step.
        // For example, a begin point of (100, 50) and deltas (5, 0) then (3, 2) give a total of
        // (8, 2) and a position of (108, 52).
        final long newPosition = PackedOffset.plus(state.dragBeginPosition, totalDistance);
        state.setCurrentDragPosition(new PackedOffset(newPosition));
        final TextFieldValueData value = state.currentValue();
        final PackedOffset current = state.getCurrentDragPosition();
        final long currentPosition = current.packedValue;
        state.updateSelection(
            value, currentPosition, false, isStart, AdjustmentPresets.FOR_HANDLE_DRAG, true, new SelectorAction(9)
        );
        state.updateFloatingToolbar(false);
    }

    @Override
    public final void stopSelectionHandleDrag(final long position, final SelectionAdjust adjustment) {}

    @Override
    public final void collapseSelectionStart() {
        final TextSelectionManager state = this.state;
        state.setDraggingHandle(null);
        state.setCurrentDragPosition(null);
        state.updateFloatingToolbar(true);
    }

    @Override
    public final void collapseSelectionEnd() {
        final TextSelectionManager state = this.state;
        state.setDraggingHandle(null);
        state.setCurrentDragPosition(null);
        state.updateFloatingToolbar(true);
    }

    @Override
    public final void onCancel() {}
}
