/*
 * Codec error with a message and an optional cause, returned by decoders instead of thrown.
 */
package unnamed;

public final class DecodeException extends CodecException {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
