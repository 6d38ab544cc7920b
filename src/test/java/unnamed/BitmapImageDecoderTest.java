/*
 * Checks BitmapImageDecoder under Robolectric's native graphics mode, so real PNG bytes are
 * encoded and decoded. Inputs go through DecoderInput with a fixed timestamp, which must reach the
 * output buffer. One test covers the size cap and the case where it doesn't halve a tiled format.
 * The other covers how undecodable data and unsupported buffers fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapImageDecoderTest {
    private final BitmapImageDecoder decoder = new BitmapImageDecoder(RuntimeEnvironment.getApplication());

    private static DecoderInput input(byte[] data, TrackFormat format) {
        DecoderInput input = new DecoderInput();
        input.data = ByteBuffer.wrap(data);
        input.format = format;
        // The output later asserts this marker, which shows that the input timestamp is copied
        // through.
        input.timeUs = 42;
        return input;
    }

    /**
     * Encodes a blank ARGB_8888 bitmap as PNG at quality 100, which yields decodable bytes of any
     * chosen size.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void decodesAPngCappedNearTwiceTheDisplay() {
        BitmapOutputBuffer output = (BitmapOutputBuffer) decoder.createOutputBuffer();
        // The 320x470 display caps the longer side at 939, so 1000 pixels are halved.
        assertNull(decoder.decode(input(png(1000, 10), null), output, false));
        // Both sides are halved, 1000x10 to 500x5, so the aspect ratio is kept.
        assertEquals(500, output.bitmap.getWidth());
        assertEquals(5, output.bitmap.getHeight());
        assertEquals(42, output.timeUs);

        // With a horizontal tile count set, the same 1000-pixel image keeps its full width, so the
        // cap does not halve it.
        TrackFormat tiles = new TrackFormat();
        tiles.tileCountHorizontal = 2;
        assertNull(decoder.decode(input(png(1000, 10), tiles), output, false));
        assertEquals(1000, output.bitmap.getWidth());
    }

    @Test
    public void failuresComeBackAsDecodeExceptions() {
        // Three arbitrary bytes are not an image. decode returns the failure rather than throwing
        // it, as a DecodeException wrapping an ImageDecodeException.
        CodecException failure = decoder.decode(input(new byte[] {1, 2, 3}, null), decoder.createOutputBuffer(), false);
        assertEquals("Could not decode image data with BitmapFactory.", failure.getMessage());
        assertTrue(failure instanceof DecodeException);
        assertTrue(failure.getCause() instanceof ImageDecodeException);

        // The decoder needs a heap array that starts at offset 0. A direct buffer fails with
        // IllegalArgumentException, and a slice whose array offset is 1 fails with
        // IllegalStateException.
        DecoderInput direct = new DecoderInput();
        direct.data = ByteBuffer.allocateDirect(4);
        assertThrows(IllegalArgumentException.class, () -> decoder.decode(direct, decoder.createOutputBuffer(), false));
        DecoderInput offset = new DecoderInput();
        offset.data = ByteBuffer.wrap(new byte[4], 1, 2).slice();
        assertThrows(IllegalStateException.class, () -> decoder.decode(offset, decoder.createOutputBuffer(), false));
    }
}
