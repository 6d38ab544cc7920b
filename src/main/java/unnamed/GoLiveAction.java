package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Back to live: neither an event nor a playback time stays chosen.
public final class GoLiveAction implements Function0 {
    public final MutableState openEvent;
    public final MutableState playbackTime;

    public GoLiveAction(final MutableState openEvent, final MutableState playbackTime) {
        this.openEvent = openEvent;
        this.playbackTime = playbackTime;
    }

    @Override
    public Object invoke() {
        openEvent.setValue(null);
        playbackTime.setValue(null);
        return Unit.INSTANCE;
    }
}
