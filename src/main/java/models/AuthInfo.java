package models;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 7 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class AuthInfo implements Parcelable {
    public static final Parcelable.Creator<AuthInfo> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(7);

    public AuthInfo() {
    }

    public AuthInfo(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
