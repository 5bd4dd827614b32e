package app.feed2;

import android.os.Parcel;
import android.os.Parcelable;

/** A content page's saved state as SavedContentStateCreator reads it back: the content type's name, then a string. */
public final class SavedContentState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SavedContentStateCreator();

    public final ContentType type;
    public final String value;

    public SavedContentState(ContentType type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Same order as the creator reads: the type's name, then the string. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type.name());
        parcel.writeString(value);
    }
}
