/*
 * Text span that changes a TextPaint in one of two ways and applies the same change when measuring
 * and when drawing, so layout and rendering agree. Kind 0 adds ceil(ascent * scale) to the
 * baseline shift. Any other kind adds scale to the text skew.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaledTextSpan extends MetricAffectingSpan {
    public final byte kind;
    public final float scale;

    public ScaledTextSpan(float scale, byte kind) {
        super();
        this.kind = kind;
        this.scale = scale;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (kind) {
            case 0:
                // Example: ascent -20 and scale 0.33 give ceil(-6.6) = -6, so the shift moves up
                // by 6 px on top of any existing shift.
                textPaint.baselineShift = ((int) ((float) Math.ceil(textPaint.ascent() * scale))) + textPaint.baselineShift;
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + scale);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (kind) {
            case 0:
                textPaint.baselineShift = ((int) ((float) Math.ceil(textPaint.ascent() * scale))) + textPaint.baselineShift;
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + scale);
                return;
        }
    }
}
