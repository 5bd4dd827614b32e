package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 27 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class RecordOne implements Parcelable {
    public static final Parcelable.Creator<RecordOne> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(27);

    public RecordOne() {
    }

    public RecordOne(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
