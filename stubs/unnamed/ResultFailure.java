// Stand-in for the stdlib's boxed failed Result: what a state machine gets when it is resumed with an exception.
package unnamed;

public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
