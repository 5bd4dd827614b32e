/*
 * Pairs a text with a long timestamp so both can go into a Parcel together.
 */
package pairs;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 23 of ParcelCreatorFactory: parcels text, then timestamp. */
public final class PairData implements Parcelable {
    public static final Parcelable.Creator<PairData> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(23);

    public String text;
    public long timestamp;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        // Written after text, so a reader takes readString, then readLong.
        parcel.writeLong(timestamp);
    }
}
