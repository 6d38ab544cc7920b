// Stand-in for the compiled form of androidx.compose.runtime.ScopeUpdateScope: the restart block is set after
// endRestartGroup returns and is read when the runtime restarts the group.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
    public Function2 updateBlock;
}
