/*
 * Rebuilds a SavedContentState from a parcel by reading a content type name and then a second
 * string, in that order.
 */
package app.feed2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedContentStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // valueOf throws if the name read is null or matches no ContentType constant.
        return new SavedContentState(app.feed2.ContentType.valueOf(parcel.readString()), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SavedContentState[i];
    }
}
