package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Opens an event from the list. The playback time is cleared, since it would take priority for the marker.
public final class EventSelect implements Function1 {
    public final MutableState openEvent;
    public final MutableState playbackTime;

    public EventSelect(final MutableState openEvent, final MutableState playbackTime) {
        this.openEvent = openEvent;
        this.playbackTime = playbackTime;
    }

    @Override
    public Object invoke(final Object event) {
        openEvent.setValue((Event) event);
        playbackTime.setValue(null);
        return Unit.INSTANCE;
    }
}
