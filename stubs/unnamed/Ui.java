// Stand-in for compose-ui's clip and RectangleShape, compose-foundation's clickable, the Arrangement constants
// and compose-ui's pointerInput.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Ui {
    public static final FlatShape rectangleShape = new FlatShape();
    public static final RowArrangement arrangementStart = new SpacedArrangement(0.0F, new ArrangementAnchor((byte) 5));
    public static final ColumnArrangement arrangementTop = new SpacedArrangement(0.0F, new ArrangementAnchor((byte) 5));
    public static final CenterArrangement arrangementCenter = new CenterArrangement();
    // The first item at the start, the last at the end, the others spread evenly between.
    public static final RowArrangement arrangementSpaceBetween = new RowArrangement() {
    };

    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputModifier(key, handler));
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new StyleModifier("clip", shape));
    }

    // Mask bit 0 marks enabled as defaulted (true).
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) {
        return modifier.then(new ClickableModifier((defaults & 1) != 0 || enabled, onClick));
    }

    public static final class CenterArrangement implements RowArrangement, ColumnArrangement {
    }
}
