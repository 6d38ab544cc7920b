// Stand-in for Compose foundation's BoxChildDataNode: a box child's own alignment and its matchParentSize flag.
package unnamed;

public final class BoxChildData implements Modifier {
    public final BoxAlignment alignment;
    public final boolean matchParentSize;

    public BoxChildData(BoxAlignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
