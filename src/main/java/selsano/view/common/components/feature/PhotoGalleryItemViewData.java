/*
 * Holds one gallery image address and its click handler, compared and hashed by both fields.
 */
package selsano.view.common.components.feature;

public final class PhotoGalleryItemViewData {
    public final String imageUrl;
    public kotlin.jvm.functions.Function1 onClick;

    @Override
    public final String toString() {
        String imageUrl = String.valueOf(this.imageUrl);
        kotlin.jvm.functions.Function1 onClick = this.onClick;
        return "PhotoGalleryItemViewData(imageUrl=" + imageUrl + ", onClick=" + onClick + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is imageUrl's hash times 31 plus onClick's, so equal items hash equally; both
        // fields are dereferenced here and in equals, so both must be non-null.
        int hash = this.imageUrl.hashCode() * 31;
        return this.onClick.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof PhotoGalleryItemViewData) {
                PhotoGalleryItemViewData other = (PhotoGalleryItemViewData) obj;
                if (!(imageUrl.equals(other.imageUrl) && onClick.equals(other.onClick))) {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    public PhotoGalleryItemViewData(final String str) {
        // Every new item starts with an ActionHandler built with 18; onClick is mutable, so
        // callers can replace it later.
        ActionHandler defaultClick = new ActionHandler(18);
        this.imageUrl = str;
        this.onClick = defaultClick;
    }
}
