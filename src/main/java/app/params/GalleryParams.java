/*
 * Navigation parameters carrying one gallery url, with value equality on that url.
 */
package app.params;

import com.google.android.gms.internal.measurement.o8_2;

import navigation.NavParams;

public final class GalleryParams implements NavParams {

    public final String url;

    public GalleryParams(String url) {
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryParams)) {
            return false;
        }
        GalleryParams galleryParams = (GalleryParams) obj;
        String str = this.url;
        String str2 = galleryParams.url;

        // url must be non-null, since equals and hashCode call methods on it and would throw
        // otherwise.
        return str.equals(str2);
    }

    public final int hashCode() {
        String str = this.url;

        int result = str.hashCode();

        // Equal urls give equal hashes, as equals needs; the multiply and the fixed offset wrap as
        // int arithmetic.
        return (result * 31) - 1849529663;
    }

    public final String toString() {

        return o8_2.k("Params(url=", this.url, ", screenName=PhotoGalleryDetailFragment)");
    }
}
