package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 29 of ParcelCreatorFactory (its default case: any kind outside 0 to 28). The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class RecordThree implements Parcelable {
    public static final Parcelable.Creator<RecordThree> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(29);

    public RecordThree() {
    }

    public RecordThree(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
