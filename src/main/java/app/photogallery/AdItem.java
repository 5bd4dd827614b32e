/*
 * Gallery list entry that wraps one ad's view data; equality, hash and text form all come from
 * that data, so two items with equal ad data count as the same.
 */
package app.photogallery;

import selsano.view.common.components.feature.AdViewData;

public final class AdItem extends photogallery.PhotoGalleryItem {
    public final AdViewData adData;

    public AdItem(AdViewData adViewData) {
        this.adData = adViewData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdItem)) {
            return false;
        }
        return this.adData.equals(((AdItem) obj).adData);
    }

    public final int hashCode() {
        return this.adData.hashCode();
    }

    public final String toString() {
        return "AdItem(adData=" + this.adData + ")";
    }
}
