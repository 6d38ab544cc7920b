package unnamed;

public final class CachedStateHolder extends StateHolderBase {
    public CachedValue cached;

    @Override
    public final void reset() {
        // Clearing the reference is the whole reset. The holder keeps no other state.
        this.cached = null;
    }
}
