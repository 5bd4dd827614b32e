/*
 * Enumerates ten content types and lets them travel in parcels; writeToParcel stores just the
 * constant's name, so renaming a constant changes its parcelled form.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import kotlin.enums.EnumEntries;

public enum ContentType implements Parcelable {

    SerieContainer,

    TVShowContainer,

    Clip,

    Content,

    Contest,

    MovieContainer,

    Episode,

    TVShow,

    Movie,

    PhotoGallery;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Parcels of this type are read back through a shared ParcelCreator built with the value 29.
     */
    public static final Creator<ContentType> CREATOR = new ParcelCreator(29);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }
}
