package models;

import android.os.Parcel;
import android.os.Parcelable;

/** An item of a PlaylistData's array; the playlist it belongs to is set when the playlist is read, not parcelled. */
public final class TrackItem implements Parcelable {
    public static final Parcelable.Creator<TrackItem> CREATOR = new Parcelable.Creator<TrackItem>() {
        @Override
        public TrackItem createFromParcel(Parcel parcel) {
            return new TrackItem();
        }

        @Override
        public TrackItem[] newArray(int size) {
            return new TrackItem[size];
        }
    };

    public PlaylistData playlist;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
