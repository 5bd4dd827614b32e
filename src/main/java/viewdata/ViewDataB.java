package viewdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 22 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class ViewDataB implements Parcelable {
    public static final Parcelable.Creator<ViewDataB> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(22);

    public ViewDataB() {
    }

    public ViewDataB(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
