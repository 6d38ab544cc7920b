// Stand-in for compose-ui's clip and RectangleShape, compose-foundation's clickable and the Arrangement constants.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Ui {
    public static final FlatShape rectangleShape = new FlatShape();
    public static final RowArrangement arrangementStart = (total, sizes) -> new SpacedArrangement(0.0F, new ArrangementAnchor((byte) 5)).arrange(total, sizes);
    public static final ColumnArrangement arrangementTop = (total, sizes) -> new SpacedArrangement(0.0F, new ArrangementAnchor((byte) 5)).arrange(total, sizes);
    public static final CenterArrangement arrangementCenter = new CenterArrangement();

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
