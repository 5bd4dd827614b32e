/*
 * Carries a playlist of TrackItems with the selected index and two further lists between
 * components; the reading side must consume values in exactly the order writeToParcel emits them.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.analytics.StreamUtils;
import app.detail.ParcelCreatorFactory;

/** Kind 12 of ParcelCreatorFactory: the items array (each item points back here), position, trackInfo, then the primary and secondary lists. */
public final class PlaylistData implements Parcelable {
    public static final Parcelable.Creator<PlaylistData> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(12);

    public TrackItem[] items;
    /**
     * Starts at -1, before any track is chosen.
     */
    public int position = -1;
    public int startOffset;
    public int endOffset;
    public TrackInfo trackInfo;
    public List<Parcelable> primaryList;
    public List<Parcelable> secondaryList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null array is written as a -1 length; each element carries its class name.
        parcel.writeParcelableArray(items, flags);
        parcel.writeInt(position);
        parcel.writeParcelable(trackInfo, flags);
        StreamUtils.writeParcelableList(parcel, primaryList, flags);
        StreamUtils.writeParcelableList(parcel, secondaryList, flags);
    }
}
