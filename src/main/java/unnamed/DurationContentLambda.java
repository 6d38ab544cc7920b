package unnamed;

public final class DurationContentLambda implements BiCallback {
    public final long duration;
    public final StateRef state;
    public final ComposableContent content;

    public DurationContentLambda(long duration, StateRef state, ComposableContent content) {
        this.duration = duration;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeRecorder composer = (ComposeRecorder) obj;
        int intValue = ((Number) obj2).intValue();
        // shouldExecute receives bit 0 and whether the low two bits differ from 2. When it
        // declines, the rest of the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The body text style from the current typography is provided together with this
            // duration around the content.
            TextStyleSpec style = ((TypographySet) composer.consume(TypographyLocal.LOCAL)).bodyStyle;
            TextStyleProvider.provide(this.duration, style, ComposableLambdas.create(417635459, new ContentLambda(this.state, this.content, (byte) 0), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
