// Stand-in for Compose UI's LayoutModifierNode: a modifier that measures and places the content it wraps.
package unnamed;

public interface LayoutModifierNode {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
