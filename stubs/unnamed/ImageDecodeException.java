// Stand-in for media3's ParserException as BitmapUtil throws it: the image data could not be decoded.
package unnamed;

import java.io.IOException;

public final class ImageDecodeException extends IOException {
    public ImageDecodeException(String message) {
        super(message);
    }
}
