package unnamed;

/**
 * Decode failure. The two-argument form keeps the underlying cause.
 */
public final class DecodeException extends CodecException {
    public DecodeException(String str) {
        super(str);
    }

    public DecodeException(String str, Throwable th) {
        super(str, th);
    }
}
