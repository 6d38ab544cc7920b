package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Back first leaves a playback (an opened event or a playback time) for live, and only from live leaves the screen.
public final class CameraBackAction implements Function0 {
    public final Function0 onBack;
    public final MutableState openEvent;
    public final MutableState playbackTime;

    public CameraBackAction(final Function0 onBack, final MutableState openEvent, final MutableState playbackTime) {
        this.onBack = onBack;
        this.openEvent = openEvent;
        this.playbackTime = playbackTime;
    }

    @Override
    public Object invoke() {
        if (openEvent.getValue() != null || playbackTime.getValue() != null) {
            openEvent.setValue(null);
            playbackTime.setValue(null);
        } else {
            onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
