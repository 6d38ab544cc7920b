// Stand-in for compose-ui's ComposeUiNode setters and the Alignment constants the screens use.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UiConstants {
    public static final Function2 setMeasurer = (node, v) -> {
        ((LayoutNode) node).measurePolicy = v;
        return Unit.INSTANCE;
    };
    public static final Function2 setLocals = (node, v) -> {
        ((LayoutNode) node).locals = (CompositionLocalMap) v;
        return Unit.INSTANCE;
    };
    public static final Function2 setKeyHash = (node, v) -> {
        ((LayoutNode) node).compositeKeyHash = (Integer) v;
        return Unit.INSTANCE;
    };
    public static final Function2 setModifier = (node, v) -> {
        ((LayoutNode) node).modifier = (Modifier) v;
        return Unit.INSTANCE;
    };
    /**
     * setKind, setText, setEnabled and setAction have no counterpart among ComposeUiNode's
     * setters.
     */
    public static final Function2 setKind = (node, v) -> {
        ((LayoutNode) node).kind = (String) v;
        return Unit.INSTANCE;
    };
    public static final Function2 setText = (node, v) -> {
        ((LayoutNode) node).text = (String) v;
        return Unit.INSTANCE;
    };
    public static final Function2 setEnabled = (node, v) -> {
        ((LayoutNode) node).enabled = (Boolean) v;
        return Unit.INSTANCE;
    };
    public static final Function2 setAction = (node, v) -> {
        ((LayoutNode) node).action = v;
        return Unit.INSTANCE;
    };

    public static final RowAlignment top = new RowAlignment(-1.0F);
    public static final RowAlignment centerVertically = new RowAlignment(0.0F);
    public static final RowAlignment bottom = new RowAlignment(1.0F);
    public static final ColumnAlignment start = new ColumnAlignment(-1.0F);
    public static final ColumnAlignment centerHorizontally = new ColumnAlignment(0.0F);
    public static final BoxAlignment topStart = new BoxAlignment(-1.0F, -1.0F);
    public static final BoxAlignment center = new BoxAlignment(0.0F, 0.0F);
    public static final BoxAlignment bottomCenter = new BoxAlignment(0.0F, 1.0F);
    public static final BoxAlignment bottomEnd = new BoxAlignment(1.0F, 1.0F);
}
