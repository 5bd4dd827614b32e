package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.content.ContentType;

/**
 * Parcel creator of the content-type enum (kind 29), which is written as its constant name.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return ContentType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContentType[size];
    }
}
