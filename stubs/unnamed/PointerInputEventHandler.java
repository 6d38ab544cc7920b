// Stand-in for compose-ui's PointerInputEventHandler: the suspend block a pointerInput modifier runs on its scope.
package unnamed;

import kotlin.coroutines.Continuation;

public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, Continuation continuation);
}
