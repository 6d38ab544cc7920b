// Stand-in for media3's DecoderException: a decoder's failure result.
package unnamed;

public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
