// Stand-in for compose-foundation's SizeElement with bounds (sizeIn); NaN = not set.
package unnamed;

public record SizeConstraint(float minWidth, float minHeight, float maxWidth, float maxHeight) implements Modifier {
    // Bit i of the mask marks parameter i as defaulted (unspecified).
    public SizeConstraint(float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        this((defaults & 1) != 0 ? Float.NaN : minWidth, (defaults & 2) != 0 ? Float.NaN : minHeight,
                (defaults & 4) != 0 ? Float.NaN : maxWidth, (defaults & 8) != 0 ? Float.NaN : maxHeight);
    }
}
