/*
 * Job runner bound to a scope holder. Running it calls the scope's handle, and construction marks
 * the inherited job as not finished.
 */
package unnamed;

public final class ScopedJobRunner extends JobRunnerBase {
    public final ScopeHolder scope;

    public ScopedJobRunner(ScopeHolder scope, TaskItem job) {
        this.scope = scope;
        this.job = job;
        this.finished = false;
    }

    @Override
    public final void execute() {
        this.scope.handle.run();
    }
}
