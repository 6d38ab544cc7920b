package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Plays from a time picked on the timeline. The opened event is cleared, since it would take priority.
public final class PlaybackTimeSelect implements Function1 {
    public final MutableState openEvent;
    public final MutableState playbackTime;

    public PlaybackTimeSelect(final MutableState openEvent, final MutableState playbackTime) {
        this.openEvent = openEvent;
        this.playbackTime = playbackTime;
    }

    @Override
    public Object invoke(final Object time) {
        playbackTime.setValue((Double) time);
        openEvent.setValue(null);
        return Unit.INSTANCE;
    }
}
