// Stand-in for compose-ui's clip and RectangleShape, compose-foundation's clickable, the Arrangement constants
// and compose-ui's pointerInput.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Ui {
    public static final FlatShape rectangleShape = new FlatShape();
    public static final RowArrangement arrangementStart = (total, sizes) -> new SpacedArrangement(0.0F, new ArrangementAnchor((byte) 5)).arrange(total, sizes);
    public static final ColumnArrangement arrangementTop = (total, sizes) -> new SpacedArrangement(0.0F, new ArrangementAnchor((byte) 5)).arrange(total, sizes);
    public static final CenterArrangement arrangementCenter = new CenterArrangement();
    // The first item at the start, the last at the end, the others spread evenly between.
    public static final RowArrangement arrangementSpaceBetween = (total, sizes) -> {
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int[] out = new int[sizes.length];
        float gap = sizes.length > 1 ? (total - used) / (float) (sizes.length - 1) : 0.0F;
        float x = 0.0F;
        for (int i = 0; i < sizes.length; i++) {
            out[i] = Math.round(x);
            x += sizes[i] + gap;
        }
        return out;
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
        @Override
        public int[] arrange(int total, int[] sizes) {
            int used = 0;
            for (int size : sizes) {
                used += size;
            }
            int[] out = new int[sizes.length];
            int x = Math.round((total - used) / 2.0F);
            for (int i = 0; i < sizes.length; i++) {
                out[i] = x;
                x += sizes[i];
            }
            return out;
        }
    }
}
