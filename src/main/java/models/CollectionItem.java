/*
 * A named item that can travel in a Bundle or Intent; only name is written, as a single string
 * that may be null.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 15 of ParcelCreatorFactory: parcels its name. */
public final class CollectionItem implements Parcelable {
    public static final Parcelable.Creator<CollectionItem> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(15);

    public String name;

    public CollectionItem() {
    }

    public CollectionItem(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, which reads back as null.
        parcel.writeString(name);
    }
}
