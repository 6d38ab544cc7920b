// Stand-in for Compose UI's Measurable: a child that a layout measures; parentData is what its modifiers tell
// the parent (BoxChildData for a box).
package unnamed;

public interface Measurable {
    PlaceableHandle measure(long constraints);

    Object parentData();
}
