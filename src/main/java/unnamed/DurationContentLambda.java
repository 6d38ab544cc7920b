/*
 * Composable body that provides the body text style, together with the stored long value, around a
 * nested content lambda built from state and content.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationContentLambda implements Function2 {
    public final long duration;
    public final State state;
    public final Function2 content;

    public DurationContentLambda(long duration, State state, Function2 content) {
        this.duration = duration;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Runs the body only when the composer agrees it should; otherwise the group is skipped
        // and its earlier output kept.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocals.localTypography)).body;
            // The nested lambda is wrapped by Lambdas.composableLambda with the composer before
            // being handed on.
            TextStyleProvider.provide(this.duration, style, Lambdas.composableLambda(417635459, new ContentLambda(this.state, this.content, (byte) 0), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
