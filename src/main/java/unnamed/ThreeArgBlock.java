package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Placeholder body of the first coroutine StreamStatusLauncher kind 0 launches; no code starts kind 0.
public final class ThreeArgBlock extends SuspendLambda implements Function2 {
    public final StreamSession stream;
    public final PlayerHandle player;
    public final ConnectionFlag connected;

    public ThreeArgBlock(final StreamSession stream, final PlayerHandle player, final ConnectionFlag connected, final Continuation completion, final byte kind) {
        super(2, completion);
        this.stream = stream;
        this.player = player;
        this.connected = connected;
    }

    @Override
    public Object invoke(final Object scope, final Object completion) {
        return ((ThreeArgBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(final Continuation completion, final Object value) {
        return new ThreeArgBlock(stream, player, connected, completion, (byte) 1);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        ResultChecks.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
