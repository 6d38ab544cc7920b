// Stand-in for the library's shared coroutine exception handler body: logs the failure and drops it.
package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class HandlerLambdas {
    public static final Function2<CoroutineContext, Throwable, Unit> ERROR_HANDLER = (context, error) -> {
        Log.w("CoroutineScopeHolder", "Uncaught coroutine failure", error);
        return Unit.INSTANCE;
    };
}
