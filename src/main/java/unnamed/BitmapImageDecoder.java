/*
 * Decodes compressed image bytes into a bitmap for a single-input, single-output decoder. decode()
 * takes its byte array from the input, picks a size cap, decodes through MiscUtils.decodeBitmap
 * into the output buffer and copies the input timestamp. Failures are returned as DecodeException
 * rather than thrown, and null means success. Output buffers come from createOutputBuffer and are
 * bound to this decoder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends SimpleDecoderBase {
    public final Context context;
    public final int maxDimension;

    public BitmapImageDecoder(Context context) {
        super(new DecoderInput[1], new BitmapOutputBuffer[1]);
        this.context = context;
        // Fixed at -1 by this constructor, so decode() always derives the cap from the display or
        // falls back to 4096.
        this.maxDimension = -1;
    }

    @Override
    public final DecoderOutput createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override
    public final CodecException decode(DecoderInput input, DecoderOutput output, boolean reset) {
        BitmapOutputBuffer outputBuffer = (BitmapOutputBuffer) output;
        ByteBuffer byteBuffer = input.data;
        Preconditions.checkArgument(byteBuffer.hasArray());
        // The whole backing array is passed on from index 0 with remaining() as length, so a
        // nonzero array offset would misalign the data.
        Preconditions.checkState(byteBuffer.arrayOffset() == 0);
        try {
            int maxSize = this.maxDimension;
            if (maxSize == -1) {
                Context context = this.context;
                if (context != null) {
                    Point displaySize = DisplayHelper.getCurrentDisplaySize(context);
                    int width = displaySize.x;
                    int height = displaySize.y;
                    TrackFormat format = input.format;
                    if (format != null) {
                        int tileCountHorizontal = format.tileCountHorizontal;
                        if (tileCountHorizontal != -1) {
                            width *= tileCountHorizontal;
                        }
                        int tileCountVertical = format.tileCountVertical;
                        if (tileCountVertical != -1) {
                            height *= tileCountVertical;
                        }
                    }
                    // Cap is twice the larger side minus one. Example: a 1080x2400 display with no
                    // tile counts gives 2400*2-1 = 4799; with 4 horizontal tiles, width becomes
                    // 4320 and the cap 8639.
                    maxSize = (Math.max(width, height) << 1) - 1;
                } else {
                    maxSize = 4096;
                }
            }
            outputBuffer.bitmap = MiscUtils.decodeBitmap(byteBuffer.array(), byteBuffer.remaining(), maxSize);
        } catch (ImageDecodeException e) {
            return new DecodeException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e) {
            return new DecodeException(e.toString(), e);
        }
        // The timestamp is copied only on success; the error paths return before reaching it.
        outputBuffer.timeUs = input.timeUs;
        return null;
    }
}
