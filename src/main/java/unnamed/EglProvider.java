package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

// The one EGL context that the renderers share, made on first use.
public final class EglProvider {
    public static final Lazy eglBase = LazyKt.lazy(new Function0() {
        public Object invoke() {
            return EglBase.create();
        }
    });
}
