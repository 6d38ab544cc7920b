// Stand-in for the multi-case lambda passed last to TextSelectionManager.updateSelection; no case is called.
package unnamed;

public final class SelectorAction {
    public final int caseId;

    public SelectorAction(int caseId) {
        this.caseId = caseId;
    }
}
