/*
 * Gives each holder a coroutine scope tied to a source object. The exception handler is built once
 * and shared by all holders. The default dispatcher and a fresh SupervisorJob make each scope
 * independent.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeHolder {
    /**
     * Created once per class load, so every holder's scope reports uncaught errors through the
     * same handler.
     */
    public static final CoroutineExceptionHandler EXCEPTION_HANDLER = CoroutineExceptionHandlerKt.CoroutineExceptionHandler(HandlerLambdas.ERROR_HANDLER);
    public final VariantHolder source;
    public final CoroutineScope scope;

    public CoroutineScopeHolder(VariantHolder source) {
        this.source = source;
        // With a SupervisorJob, a failing child does not cancel its sibling coroutines in the same
        // scope.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each holder gets its own scope from the shared handler, the default dispatcher and a new
        // SupervisorJob.
        this.scope = CoroutineScopeKt.CoroutineScope(EXCEPTION_HANDLER.plus(dispatcher).plus(EmptyCoroutineContext.INSTANCE).plus(SupervisorKt.SupervisorJob(null)));
    }
}
