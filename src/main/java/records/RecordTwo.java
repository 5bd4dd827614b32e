package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 28 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class RecordTwo implements Parcelable {
    public static final Parcelable.Creator<RecordTwo> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(28);

    public RecordTwo() {
    }

    public RecordTwo(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
