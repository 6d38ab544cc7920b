// Stand-in for Compose foundation's TextDragObserver as a selection handle uses it.
package unnamed;

public interface DragObserver {
    void beginSelectionHandleDrag();

    void updateSelectionDrag(long delta);

    void stopSelectionHandleDrag(long position, SelectionAdjust adjustment);

    void collapseSelectionStart();

    void collapseSelectionEnd();

    void onCancel();
}
