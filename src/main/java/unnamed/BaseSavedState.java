/*
 * Base class for Parcelable saved-state objects that carry an optional parent state. The
 * constructor rejects null and maps the shared emptyState sentinel to null. writeToParcel writes
 * superState, and the Parcel constructor reads it back, using emptyState when the parcel held
 * null. So a state written with no parent reads back holding emptyState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSavedState implements Parcelable {

    public static final EmptySavedState emptyState = new EmptySavedState();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new ParcelableCreator((byte) 1);
    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            Intrinsics.throwIllegalArgument("superState must not be null");
            // throwIllegalArgument throws by itself; this throw only ends the branch for the
            // compiler.
            throw null;
        }
        if (superState == emptyState) {
            superState = null;
        }
        this.superState = superState;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeParcelable(superState, flags);
    }

    public BaseSavedState(Parcel source, ClassLoader classLoader) {
        Parcelable parcelable;
        parcelable = source.readParcelable(classLoader);
        if (parcelable == null) {
            parcelable = emptyState;
        }
        this.superState = parcelable;
    }
}
