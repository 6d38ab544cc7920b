// Stand-in for compose-ui's pointerInput element: its handler runs once on its own scope, which then takes the
// host's taps and drags.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PointerInputModifier implements Modifier {
    public final Object key;
    public final PointerInputEventHandler handler;
    private PointerInputScope scope;

    public PointerInputModifier(Object key, PointerInputEventHandler handler) {
        this.key = key;
        this.handler = handler;
    }

    public PointerInputScope scope() {
        if (scope == null) {
            scope = new PointerInputScope();
            handler.invoke(scope, new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                }
            });
        }
        return scope;
    }
}
