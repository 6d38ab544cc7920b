// Stand-in for the library base of CachedStateHolder: a holder whose state can be reset.
package unnamed;

public abstract class StateHolderBase {
    public abstract void reset();
}
