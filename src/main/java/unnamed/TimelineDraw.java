package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the 24 h timeline: the track, one bar per event in its first label's colour (running events end
 * at now), the marker of the current time and the drag line. It also stores the drawn width, which the
 * tap and drag handlers divide by.
 */
public final class TimelineDraw implements Function1 {
    public final double start;
    public final double now;
    public final List events;
    public final Double currentTime;
    public final MutableState width;
    public final MutableState dragX;

    public TimelineDraw(final double start, final double now, final List events, final Double currentTime, final MutableState width, final MutableState dragX) {
        this.start = start;
        this.now = now;
        this.events = events;
        this.currentTime = currentTime;
        this.width = width;
        this.dragX = dragX;
    }

    private float x(final double time, final float w) {
        return (float) ((time - start) / 86400.0 * w);
    }

    @Override
    public Object invoke(final Object scopeObject) {
        final DrawScope scope = (DrawScope) scopeObject;
        final float w = scope.width;
        final float h = scope.height;
        width.setValue(w);
        scope.drawRect(Palette.card, 0.0F, 0.0F, w, h);
        for (final Event event : (List<Event>) events) {
            final float from = Math.max(x(event.startTime, w), 0.0F);
            final float to = x(event.endTime != null ? event.endTime : now, w);
            final String label = event.labels.isEmpty() ? "motion" : (String) event.labels.get(0);
            scope.drawRect(TimeLineUtils.toEventLabel(label).color, from, 0.0F, Math.max(to - from, 2.0F), h);
        }
        if (currentTime != null) {
            final float at = x(currentTime, w);
            scope.drawLine(Palette.accent, at, 0.0F, at, h, 3.0F);
        }
        final Float drag = (Float) dragX.getValue();
        if (drag != null) {
            scope.drawLine(Palette.text, drag, 0.0F, drag, h, 2.0F);
        }
        return Unit.INSTANCE;
    }
}
