package unnamed;

public final class LazyComposeBlock implements Thunk {
    public final ComposeRecorder composer;

    public LazyComposeBlock(ComposeRecorder composer, OwnerToken owner) {
        // This form always uses kind 0. The owner token is not stored.
        this.kind = 0;
        this.composer = composer;
    }

    public LazyComposeBlock(ComposeRecorder composer, byte b) {
        this.kind = b;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ComposeRecorder composer = this.composer;
        // Kind 0 applies a null change and yields Unit. Every other kind returns the composer's
        // current value.
        switch (b) {
            case 0:
                composer.applyChange(null, null);
                return UnitValue.INSTANCE;
            case 1:
                return composer.currentValue();
            default:
                return composer.currentValue();
        }
    }
    public final byte kind;
}
