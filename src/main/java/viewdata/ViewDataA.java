package viewdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 21 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class ViewDataA implements Parcelable {
    public static final Parcelable.Creator<ViewDataA> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(21);

    public ViewDataA() {
    }

    public ViewDataA(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
