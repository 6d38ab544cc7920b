// Stand-in for lifecycle-runtime's repeatOnLifecycle (an AAR, not on a class path here), built on
// lifecycle-common's observer: the block runs in a new coroutine whenever the lifecycle reaches the state,
// is cancelled when it drops below it, and the call returns once the lifecycle is destroyed.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class LifecycleRepeat {
    public static Object repeatOnLifecycle(final Lifecycle lifecycle, final Lifecycle.State state, final Function2 block, final Continuation continuation) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Unit.INSTANCE;
        }
        return CoroutineScopeKt.coroutineScope(new Function2() {
            public Object invoke(final Object scopeObject, final Object completion) {
                final CoroutineScope scope = (CoroutineScope) scopeObject;
                final CompletableDeferred destroyed = CompletableDeferredKt.CompletableDeferred(null);
                final Job[] running = new Job[1];
                final LifecycleEventObserver observer = new LifecycleEventObserver() {
                    public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
                        if (event == Lifecycle.Event.upTo(state) && running[0] == null) {
                            running[0] = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                        } else if (event == Lifecycle.Event.downFrom(state) && running[0] != null) {
                            running[0].cancel(null);
                            running[0] = null;
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            destroyed.complete(Unit.INSTANCE);
                        }
                    }
                };
                // Adding the observer brings it up to the current state, so a started lifecycle launches the block here.
                lifecycle.addObserver(observer);
                JobKt.getJob(scope.getCoroutineContext()).invokeOnCompletion(new Function1() {
                    public Object invoke(final Object cause) {
                        lifecycle.removeObserver(observer);
                        return Unit.INSTANCE;
                    }
                });
                return destroyed.await((Continuation) completion);
            }
        }, continuation);
    }
}
