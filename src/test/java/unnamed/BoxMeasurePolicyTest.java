/*
 * Tests the box layout policy, an offset node and a layout modifier by measuring fake children and
 * reading back where they were placed. Child keeps the PlaceableHandle from its last measure, so
 * after placeChildren the test can compare size and position. The traced numbers show that
 * alignment runs from -1 to 1 over the free space, with (0,0) meaning centre.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class BoxMeasurePolicyTest {
    /**
     * Shared left-to-right scope. Only the offset-node test needs a different direction, and it
     * builds its own RTL scope.
     */
    private static final MeasureScope LTR = new MeasureScope(LayoutDirection.Ltr);

    // A child that wants w x h and takes the nearest size the constraints allow.
    private static final class Child implements Measurable {
        final int w;
        final int h;
        final Object data;
        PlaceableHandle placeable;

        Child(int w, int h, Object data) {
            this.w = w;
            this.h = h;
            this.data = data;
        }

        @Override
        public PlaceableHandle measure(long c) {
            // Clamps each wanted side into the min..max of the packed constraints. For example,
            // 100 under 0..300 stays 100, and 40 under a minimum of 60 becomes 60.
            placeable = new PlaceableHandle(Math.max(Constraints.minWidth(c), Math.min(w, Constraints.maxWidth(c))),
                Math.max(Constraints.minHeight(c), Math.min(h, Constraints.maxHeight(c))));
            return placeable;
        }

        @Override
        public Object parentData() {
            return data;
        }
    }

    /**
     * Compares all four values in one list, so a failure shows the whole placement at once.
     */
    private static void assertPlaced(PlaceableHandle p, int w, int h, int x, int y) {
        assertEquals(Arrays.asList(w, h, x, y), Arrays.asList(p.width, p.height, p.x, p.y));
    }

    @Test
    public void sizesToLargestChildAndPlacesByAlignment() {
        Child a = new Child(100, 50, null);
        Child b = new Child(80, 120, new BoxChildData(new BoxAlignment(1f, 1f), false));
        Child fill = new Child(10, 10, new BoxChildData(null, true));
        // The box takes its width from a (100) and its height from b (120). Centre alignment puts
        // a at ((100-100)/2, (120-50)/2) = (0,35). b's own (1,1) puts it at the far end of its
        // 20x0 free space, (20,0). The fill child is measured to the full 100x120 at the origin.
        MeasureResult result = new BoxMeasurePolicy(new BoxAlignment(0f, 0f), false)
            .measure(LTR, Arrays.asList(a, fill, b), Constraints.constraintsOf(0, 300, 0, 300));
        result.placeChildren();
        assertEquals(100, result.getWidth());
        assertEquals(120, result.getHeight());
        assertPlaced(a.placeable, 100, 50, 0, 35);
        assertPlaced(b.placeable, 80, 120, 20, 0);
        assertPlaced(fill.placeable, 100, 120, 0, 0);
    }

    @Test
    public void raisesToMinimumsAndPassesThemOnOnlyWhenAsked() {
        // The minimums of 60 wide and 50 high exceed the lone child's 40x30.
        long constraints = Constraints.constraintsOf(60, 300, 50, 300);
        Child lone = new Child(40, 30, null);
        MeasureResult result = new BoxMeasurePolicy(new BoxAlignment(0f, 0f), false)
            .measure(LTR, Collections.singletonList(lone), constraints);
        result.placeChildren();
        assertEquals(Arrays.asList(60, 50), Arrays.asList(result.getWidth(), result.getHeight()));
        // The box grows to the minimums, but the child, measured without them, stays 40x30 and is
        // centred at ((60-40)/2, (50-30)/2) = (10,10).
        assertPlaced(lone.placeable, 40, 30, 10, 10);

        // With the flag on, the minimums reach the child, which then fills 60x50 at the origin.
        new BoxMeasurePolicy(new BoxAlignment(0f, 0f), true).measure(LTR, Collections.singletonList(lone), constraints);
        assertPlaced(lone.placeable, 60, 50, 0, 0);

        // A fill child ignores its wanted 10x10 and takes the full minimum size.
        Child fill = new Child(10, 10, new BoxChildData(null, true));
        new BoxMeasurePolicy(new BoxAlignment(0f, 0f), false).measure(LTR, Collections.singletonList(fill), constraints);
        assertEquals(Arrays.asList(60, 50), Arrays.asList(fill.placeable.width, fill.placeable.height));

        // With no children, the box still reports the minimum size.
        MeasureResult empty = new BoxMeasurePolicy(new BoxAlignment(0f, 0f), false).measure(LTR, Collections.emptyList(), constraints);
        assertEquals(Arrays.asList(60, 50), Arrays.asList(empty.getWidth(), empty.getHeight()));
    }

    @Test
    public void offsetNodePlacesChildAtItsOffset() {
        MeasurePolicyNode node = new MeasurePolicyNode();
        // The content block supplies the offset (5,7). The node takes the child's size, 30x20,
        // without adding the offset to it.
        node.content = (Function1<Object, Object>) scope -> IntOffset.of(5, 7);
        Child child = new Child(30, 20, null);
        MeasureResult result = node.measure(new MeasureScope(LayoutDirection.Rtl), child, Constraints.constraintsOf(0, 100, 0, 100));
        result.placeChildren();
        assertEquals(Arrays.asList(30, 20), Arrays.asList(result.getWidth(), result.getHeight()));
        assertPlaced(child.placeable, 30, 20, 5, 7);
        // With clipped set, the same offset under the RTL scope places the child at x -5, so the
        // horizontal offset is mirrored while y stays 7.
        node.clipped = true;
        node.measure(new MeasureScope(LayoutDirection.Rtl), child, Constraints.constraintsOf(0, 100, 0, 100)).placeChildren();
        assertPlaced(child.placeable, 30, 20, -5, 7);
    }

    @Test
    public void layoutModifierHandsConstraintsToItsBlock() {
        LayoutModifierImpl modifier = new LayoutModifierImpl();
        long constraints = Constraints.constraintsOf(1, 2, 3, 4);
        MeasureResult expected = LTR.layout(2, 4, Collections.emptyMap(), null);
        long[] seen = new long[1];
        // The block records the constraints it receives, unwrapped from the Constraints object
        // through value. The assertions then check that they match what was passed and that the
        // block's result is returned as the same instance.
        modifier.measureBlock = (scope, measurable, c) -> {
            seen[0] = ((Constraints) c).value;
            return expected;
        };
        assertSame(expected, modifier.measure(LTR, new Child(1, 1, null), constraints));
        assertEquals(constraints, seen[0]);
    }
}
