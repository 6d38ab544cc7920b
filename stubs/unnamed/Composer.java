// Stand-in for the Compose compiler's view of androidx.compose.runtime.Composer: a thin facade over the real
// runtime Composer, with the fields the decompiled composables read.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Composer {
    public final androidx.compose.runtime.Composer real;
    public boolean inserting;
    public long compoundKeyHash;
    public final CoroutineContext parentContext;

    private Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        parentContext = real.getApplyCoroutineContext();
        refresh();
    }

    public static Composer of(androidx.compose.runtime.Composer real) {
        return new Composer(real);
    }

    /**
     * inserting and compoundKeyHash are copies taken here, not live reads as on the real Composer,
     * so they are current only after a call made through this facade.
     */
    private void refresh() {
        inserting = real.getInserting();
        compoundKeyHash = real.getCompositeKeyHashCode();
    }

    public Composer startRestartGroup(int key) {
        real.startRestartGroup(key);
        refresh();
        return this;
    }

    public RecomposeScope endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        if (scope == null) {
            return null;
        }
        final RecomposeScope rs = new RecomposeScope();
        // The runtime gets this fixed lambda, which forwards to whatever updateBlock is later set
        // on the returned scope; if none is set, a recomposition of this scope draws nothing,
        // unlike the real updateScope, which is given the block itself.
        scope.updateScope((c, changed) -> {
            if (rs.updateBlock != null) {
                rs.updateBlock.invoke(Composer.of(c), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
        return rs;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return real.shouldExecute(parametersChanged, flags);
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        refresh();
    }

    // key(dataKey) { }: closed by end(false).
    public void startMovableGroup(int key, Object dataKey) {
        real.startMovableGroup(key, dataKey);
        refresh();
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        refresh();
    }

    public void end(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        refresh();
    }

    public void startReusableNode() {
        real.startReusableNode();
        refresh();
    }

    public void createNode(Function0 factory) {
        real.createNode(factory);
        refresh();
    }

    public void useNode() {
        real.useNode();
        refresh();
    }

    public CompositionLocalMap currentCompositionLocalScope() {
        return real.getCurrentCompositionLocalMap();
    }

    public Object consume(CompositionLocal local) {
        return real.consume(local);
    }

    public Object rememberedValue() {
        return real.rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public boolean changed(boolean value) {
        return real.changed(value);
    }

    public boolean changed(double value) {
        return real.changed(value);
    }

    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    public void apply(Object value, Function2 block) {
        real.apply(value, block);
    }

    // Two odd members kept for LazyComposeBlock: a change applied only with a block, and the current slot value.
    public void applyChange(Object value, Function2 block) {
        if (block != null) {
            real.apply(value, block);
        }
    }

    public Object currentValue() {
        return rememberedValue();
    }
}
