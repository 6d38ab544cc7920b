/*
 * Lets a test run a Java lambda as a Kotlin suspend call: call wraps it in a SuspendCall and hands
 * it to runBlocking, which calls invoke with the scope and a completion. invoke makes a new
 * instance bound to that completion and starts it through invokeSuspend, which gives the instance
 * itself to the lambda as its continuation.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Test helper: runs a suspend call that takes the calling lambda as its continuation, as the app's lambdas do. */
final class SuspendCall extends SuspendLambda implements Function2 {
    private final Function<SuspendLambda, Object> body;
    private boolean started;

    SuspendCall(Function<SuspendLambda, Object> body, Continuation completion) {
        super(2, completion);
        this.body = body;
    }

    static Object call(Function<SuspendLambda, Object> body) throws InterruptedException {
        return run(new SuspendCall(body, null));
    }

    static Object run(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendCall) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SuspendCall(body, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // started keeps a resumed call from running body again; the resumed value becomes the
        // call's result.
        if (started) {
            return result;
        }
        started = true;
        return body.apply(this);
    }
}
