// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl: the base of the per-API controllers.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class BaseWindowInsetsController {
    public final WindowInsetsController insetsController;

    public BaseWindowInsetsController(Window window) {
        this.insetsController = window.getInsetsController();
    }

    public abstract void setAppearanceLightStatusBars(boolean light);

    public abstract void setAppearanceLightNavigationBars(boolean light);
}
