// Stand-in for the library's holder of the runnable a ScopedJobRunner executes (unidentified).
package unnamed;

public class ScopeHolder {
    public final Runnable handle;

    public ScopeHolder(Runnable handle) {
        this.handle = handle;
    }
}
