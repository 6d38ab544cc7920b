// Stand-in for media3's ImageOutputBuffer as a SimpleDecoder makes it: holds one decoded bitmap.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapOutputBuffer extends DecoderOutput {
    public Bitmap bitmap;

    public BitmapOutputBuffer(SimpleDecoderBase owner) {
    }
}
