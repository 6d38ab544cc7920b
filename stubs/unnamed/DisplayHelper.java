// Stand-in for media3's Util.getCurrentDisplayModeSize: the default display's size in pixels.
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class DisplayHelper {
    public static Point getCurrentDisplaySize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
