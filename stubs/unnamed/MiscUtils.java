// Stand-in for media3's BitmapUtil.decode: decodes image bytes, halving the size until neither side exceeds
// maxDimension.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;

public final class MiscUtils {
    public static Bitmap decodeBitmap(byte[] data, int length, int maxDimension) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, length, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxDimension) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Unlike media3's BitmapUtil.decode, the result is not rotated by the image's EXIF
        // orientation.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        if (bitmap == null) {
            throw new ImageDecodeException("Could not decode image data");
        }
        return bitmap;
    }
}
