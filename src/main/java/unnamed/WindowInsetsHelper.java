/*
 * Static wrappers over WindowInsets.Builder and WindowInsetsController calls.
 * setSystemBarsAppearance changes only the bits in its mask. So clearAppearance zeroes every bit
 * in the given mask, while the two setters write into just the light-status-bar or
 * light-navigation-bar bit, leaving other appearance flags untouched.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void clearAppearance(WindowInsetsController windowInsetsController, int mask) {
        windowInsetsController.setSystemBarsAppearance(0,mask);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController, int appearance) {
        windowInsetsController.setSystemBarsAppearance(appearance,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int appearance) {
        windowInsetsController.setSystemBarsAppearance(appearance,WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

}
