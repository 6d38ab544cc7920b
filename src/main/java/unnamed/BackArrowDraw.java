package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The back chevron: two strokes meeting at the left middle of the canvas.
public final class BackArrowDraw implements Function1 {
    @Override
    public Object invoke(final Object scopeObject) {
        final DrawScope scope = (DrawScope) scopeObject;
        final float w = scope.width;
        final float h = scope.height;
        scope.drawLine(Palette.text, w * 0.65F, h * 0.2F, w * 0.3F, h * 0.5F, 2.0F);
        scope.drawLine(Palette.text, w * 0.3F, h * 0.5F, w * 0.65F, h * 0.8F, 2.0F);
        return Unit.INSTANCE;
    }
}
