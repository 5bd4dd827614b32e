package models;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 8 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class ShareData implements Parcelable {
    public static final Parcelable.Creator<ShareData> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(8);

    public ShareData() {
    }

    public ShareData(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
