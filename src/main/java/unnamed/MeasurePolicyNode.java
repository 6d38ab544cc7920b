package unnamed;

public final class MeasurePolicyNode extends ModifierNodeBase implements MeasuringModifier {
    public OneArgFunction content;
    public boolean clipped;

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final MeasureResultHandle measure(final MeasureScopeHandle measure, final MeasurableHandle measurable, final long constraints) {
        // The layout takes exactly the child's size and has no alignment lines.
        final PlaceableHandle placeable = measurable.measure(constraints);

        return measure.layout(
            placeable.width,
            placeable.height,
            EmptyMapValue.INSTANCE, new PlacementAction(this, placeable, (byte) 20)
        );
    }
}
