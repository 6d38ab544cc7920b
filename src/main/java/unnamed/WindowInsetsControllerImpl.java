package unnamed;

import android.view.Window;

public final class WindowInsetsControllerImpl extends BaseWindowInsetsController {
    public WindowInsetsControllerImpl(Window window) {
        super(window);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean light) {

        // The value is 0 or the helper's mask bit, so false clears and true sets it.
        WindowInsetsHelper.setLightStatusBars(insetsController,light ? 8 : 0);
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean light) {
        WindowInsetsHelper.setLightNavigationBars(insetsController,light ? 16 : 0);

    }

}
