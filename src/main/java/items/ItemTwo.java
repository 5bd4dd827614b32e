package items;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 25 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class ItemTwo implements Parcelable {
    public static final Parcelable.Creator<ItemTwo> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(25);

    public ItemTwo() {
    }

    public ItemTwo(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
