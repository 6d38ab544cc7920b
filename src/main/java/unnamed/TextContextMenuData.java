package unnamed;

import java.util.List;

public final class TextContextMenuData {
    /**
     * Shared instance backed by the empty list.
     */
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyListValue.INSTANCE);

    public final List components;

    public TextContextMenuData(final List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        // Each component is printed on its own tab-indented line.
        return ConcatHelpers.wrap(
            "TextContextMenuData(components=",
            ListJoin.joinToString(components, "\n\t", null, 56),
            ")"
        );
    }
}
