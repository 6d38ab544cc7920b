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
        byteBuffer.getClass();
        Preconditions.checkArgument(byteBuffer.hasArray());
        Preconditions.checkState(byteBuffer.arrayOffset() == 0);
        try {
            int i = this.maxDimension;
            if (i == -1) {
                Context context = this.context;
                if (context != null) {
                    Point paddedScreenSize = DisplayHelper.getCurrentDisplaySize(context);
                    int width = paddedScreenSize.x;
                    int height = paddedScreenSize.y;
                    TrackFormat format = input.format;
                    if (format != null) {
                        int i2 = format.tileCountHorizontal;
                        if (i2 != -1) {
                            width *= i2;
                        }
                        int i3 = format.tileCountVertical;
                        if (i3 != -1) {
                            height *= i3;
                        }
                    }
                    i = (Math.max(width, height) << 1) - 1;
                } else {
                    i = 4096;
                }
            }
            outputBuffer.bitmap = MiscUtils.decodeBitmap(byteBuffer.array(), byteBuffer.remaining(), i);
        } catch (ImageDecodeException e) {
            return new DecodeException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            return new DecodeException(e2.toString(), e2);
        }
        outputBuffer.timeUs = input.timeUs;
        return null;
    }
}
