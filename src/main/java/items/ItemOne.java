package items;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 24 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class ItemOne implements Parcelable {
    public static final Parcelable.Creator<ItemOne> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(24);

    public ItemOne() {
    }

    public ItemOne(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
