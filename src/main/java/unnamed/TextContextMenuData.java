/*
 * Holds a list of context menu components, with a shared empty instance. toString puts each
 * component on its own tab-indented line, with no item limit. For example, components a and b
 * print as "TextContextMenuData(components=\n\ta\n\tb)".
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(CollectionsKt.emptyList());

    public final List components;

    public TextContextMenuData(final List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        return "TextContextMenuData(components="
            + CollectionsKt.joinToString(components, "\n\t", "\n\t", "", -1, "...", null)
            + ")";
    }
}
