package models;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 9 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class CastInfo implements Parcelable {
    public static final Parcelable.Creator<CastInfo> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(9);

    public CastInfo() {
    }

    public CastInfo(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
