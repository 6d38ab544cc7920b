/*
 * Turns light status-bar and navigation-bar appearance on or off through WindowInsetsHelper. It
 * passes the matching flag to turn it on, or 0 to clear it, on the inherited insetsController,
 * with the mask limiting the change to that one bar.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerImpl extends BaseWindowInsetsController {
    public WindowInsetsControllerImpl(Window window) {
        super(window);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean light) {

        WindowInsetsHelper.setLightStatusBars(insetsController,light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0);
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean light) {
        WindowInsetsHelper.setLightNavigationBars(insetsController,light ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0);

    }

}
