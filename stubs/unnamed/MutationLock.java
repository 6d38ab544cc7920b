// Stand-in for compose-foundation's MutatorMutex: one mutation at a time; a new one of at least the same
// priority cancels the one running.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationLock {
    public final AtomicReference<MutationToken> currentMutator = new AtomicReference<>(null);
    public final SuspendMutex mutex = new SuspendMutex();

    public void tryMutateOrCancel(MutationToken token) {
        while (true) {
            MutationToken previous = currentMutator.get();
            if (previous != null && !token.canInterrupt(previous)) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            if (currentMutator.compareAndSet(previous, token)) {
                if (previous != null) {
                    previous.cancel();
                }
                return;
            }
        }
    }
}
