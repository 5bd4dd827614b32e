/*
 * Describes a time-ranged item by id, name and path, with start and end as longs, for passing
 * through a Parcel.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 6 of ParcelCreatorFactory: parcels id, name, path, start, end in that order. */
public final class ProgressItem implements Parcelable {
    public static final Parcelable.Creator<ProgressItem> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(6);

    public String id;
    public String name;
    public String path;
    public long start;
    public long end;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings first, then the two longs; a reader must call readString three times and then
        // readLong twice, in this order.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeLong(start);
        parcel.writeLong(end);
    }
}
