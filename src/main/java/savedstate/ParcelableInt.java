/*
 * Holds a nullable Integer that writeToParcel stores with writeValue, so null is written as a null
 * value; the Parcel constructor reads nothing back, leaving value null.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 1 of ParcelCreatorFactory: a nullable Integer, parcelled with writeValue. */
public final class ParcelableInt implements Parcelable {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(1);

    public Integer value;

    public ParcelableInt() {
    }

    public ParcelableInt(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(value);
    }
}
