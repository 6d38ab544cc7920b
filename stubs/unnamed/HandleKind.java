// Stand-in for Compose foundation's Handle: which selection handle is being dragged.
package unnamed;

public enum HandleKind {
    SelectionStart,
    SelectionEnd
}
