package unnamed;

public final class ValueHolder {

    public final ValueSource source;

    /**
     * Wraps one ValueSource, fixed at construction.
     */
    public ValueHolder(ValueSource source) {

        this.source = source;
    }

}
