// Stand-in for Compose foundation's text-field UndoManager.
package unnamed;

public final class UndoManager {
    public boolean forceNextSnapshot;
}
