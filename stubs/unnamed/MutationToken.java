// Stand-in for compose-foundation's MutatorMutex.Mutator: one running mutation, its priority and its job.
package unnamed;

import kotlinx.coroutines.Job;

public final class MutationToken {
    public final MutationPriority priority;
    public final Job job;

    public MutationToken(MutationPriority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }

    public boolean canInterrupt(MutationToken other) {
        return priority.compareTo(other.priority) >= 0;
    }

    public void cancel() {
        job.cancel(new CancellationExceptionBase("Mutation interrupted", (byte) 1));
    }
}
