// Stand-in for lifecycle-runtime's LifecycleRegistry (an Android library not served as a jar): keeps the state
// and tells LifecycleEventObservers of each event, bringing new observers up to the current state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver o = (LifecycleEventObserver) observer;
        observers.add(o);
        State reached = State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.contains(o)) {
            Event up = Event.upFrom(reached);
            reached = up.getTargetState();
            o.onStateChanged(owner, up);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver o : new ArrayList<>(observers)) {
            o.onStateChanged(owner, event);
        }
    }
}
