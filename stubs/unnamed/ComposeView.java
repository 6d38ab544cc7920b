// Stand-in for compose-ui's ComposeView / setContent on Android: a Recomposer on the main looper (frames posted to
// the main Handler, a global snapshot write observer) composing into a LayoutNode tree, with the context,
// configuration and lifecycle owner provided as locals.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ComposeView {
    public final LayoutNode root = new LayoutNode();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Frames are sent from a post on the main Handler, stamped with System.nanoTime, whereas
     * Compose on Android takes frame times from the Choreographer.
     */
    private final BroadcastFrameClock clock = new BroadcastFrameClock(() -> {
        handler.post(this::sendFrame);
        return Unit.INSTANCE;
    });
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()).plus(clock));
    private final Recomposer recomposer = new Recomposer(scope.getCoroutineContext());
    private final Composition composition = CompositionKt.Composition(new LayoutNodeApplier(root), recomposer);
    private final ObserverHandle writeObserver = Snapshot.Companion.registerGlobalWriteObserver(state -> {
        handler.post(Snapshot.Companion::sendApplyNotifications);
        return Unit.INSTANCE;
    });

    // The content gets the facade composer.
    public ComposeView(Context context, LifecycleOwner owner, Function2 content) {
        CoroutineHelpers.launch(scope, null, (s, continuation) -> recomposer.runRecomposeAndApplyChanges((Continuation) continuation), 0);
        ProvidedValue[] values = {
                AndroidLocals.localContext.provides(context),
                AndroidLocals.localConfiguration.provides(context.getResources().getConfiguration()),
                LifecycleLocals.localLifecycleOwner.provides(owner)};
        Function2 inner = (c, changed) -> content.invoke(Composer.of((androidx.compose.runtime.Composer) c), changed);
        composition.setContent((c, changed) -> {
            CompositionLocalKt.CompositionLocalProvider(values, inner, (androidx.compose.runtime.Composer) c, 0);
            return Unit.INSTANCE;
        });
    }

    private void sendFrame() {
        clock.sendFrame(System.nanoTime());
    }

    public void dispose() {
        writeObserver.dispose();
        composition.dispose();
        recomposer.cancel();
        CoroutineScopeKt.cancel(scope, null);
    }
}
