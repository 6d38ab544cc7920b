/*
 * Robolectric tests, with native graphics, for three small platform pieces: the app's view
 * saved-state base class round-tripped through a Parcel, a text span that shifts the baseline or
 * adds skew, and a window insets controller that sets the light status and navigation bar
 * appearance bits on the platform controller.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.view.WindowInsetsController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformPiecesTest {
    // A view's saved state, as a view would subclass it.
    static final class ViewState extends BaseSavedState {
        ViewState(Parcelable superState) {
            super(superState);
        }

        ViewState(Parcel source) {
            super(source, ViewState.class.getClassLoader());
        }
    }

    /**
     * Rewinds to position 0 after writing, because reading starts at the parcel's current
     * position, which writing leaves at the end.
     */
    private static Parcel written(Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void savedStateCarriesItsSuperStateThroughAParcel() {
        Bundle inner = new Bundle();
        inner.putString("k", "v");
        ViewState read = new ViewState(written(new ViewState(inner)));
        assertEquals("v", ((Bundle) read.superState).getString("k"));

        // emptyState means no inner state: the constructor stores it as a null superState, yet
        // reading the parcel back gives emptyState, and the base CREATOR returns that shared
        // instance.
        ViewState none = new ViewState(BaseSavedState.emptyState);
        assertNull(none.superState);
        assertSame(BaseSavedState.emptyState, new ViewState(written(none)).superState);
        assertSame(BaseSavedState.emptyState, BaseSavedState.CREATOR.createFromParcel(written(none)));
    }

    @Test
    public void savedStateRejectsNullAndAStrayInnerState() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new ViewState((Parcelable) null));
        assertEquals("superState must not be null", e.getMessage());
        // The base CREATOR rejects a parcel that carries a real inner state with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> BaseSavedState.CREATOR.createFromParcel(written(new ViewState(new Bundle()))));
    }

    @Test
    public void spanShiftsBaselineByScaledAscentOrAddsSkew() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        paint.baselineShift = 3;
        // Ascent is negative at size 40, so halving it and taking ceil rounds toward zero; the
        // span then adds the shift of 3 already set.
        int expected = (int) Math.ceil(paint.ascent() * 0.5f) + 3;
        assertTrue(paint.ascent() < -10f);
        new ScaledTextSpan(0.5f, (byte) 0).updateDrawState(paint);
        assertEquals(expected, paint.baselineShift);
        new ScaledTextSpan(0.5f, (byte) 0).updateMeasureState(paint);
        // Measuring applies the shift again on top of the first: (expected - 3) + expected =
        // expected * 2 - 3.
        assertEquals(expected * 2 - 3, paint.baselineShift);

        paint.setTextSkewX(0.1f);
        // With the byte argument 1 the span adds its factor to the skew instead: 0.1 + 0.25 =
        // 0.35.
        new ScaledTextSpan(0.25f, (byte) 1).updateDrawState(paint);
        assertEquals(0.35f, paint.getTextSkewX(), 1e-6f);
    }

    @Test
    public void insetsControllerSetsTheBitOfEachBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowInsetsControllerImpl controller = new WindowInsetsControllerImpl(activity.getWindow());
        WindowInsetsController platform = activity.getWindow().getInsetsController();
        controller.setAppearanceLightStatusBars(true);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, platform.getSystemBarsAppearance());
        controller.setAppearanceLightNavigationBars(true);
        controller.setAppearanceLightStatusBars(false);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, platform.getSystemBarsAppearance());
    }
}
