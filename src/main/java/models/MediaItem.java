/*
 * Holds a media URL and a display label, passed between components as a Parcelable.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 5 of ParcelCreatorFactory: only url is parcelled; label comes back empty. */
public final class MediaItem implements Parcelable {
    public static final Parcelable.Creator<MediaItem> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(5);

    /**
     * Defaults to empty rather than null, so a fresh item starts with a non-null label.
     */
    public String label = "";
    public String url;

    public MediaItem() {
    }

    public MediaItem(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The only value written; null is allowed.
        parcel.writeString(url);
    }
}
