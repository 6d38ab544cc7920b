// Stand-in for the library's task-runner base (unidentified): a job, a finished flag and execute().
package unnamed;

public abstract class JobRunnerBase {
    public TaskItem job;
    public boolean finished;

    public abstract void execute();
}
