/*
 * Immutable pair of a display name and an image reference, with value equality over both fields.
 */
package app.ui.sheet;

import com.google.android.gms.internal.measurement.o8_2;

public final class FollowContentData {
    public final String name;
    public final String image;

    public FollowContentData(String name, String image) {
        this.name = name;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FollowContentData) {
                FollowContentData followContentData = (FollowContentData) obj;
                // equals and hashCode dereference both fields, so a null name or image makes them
                // throw NullPointerException.
                if (this.name.equals(followContentData.name) && this.image.equals(followContentData.image)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * name.hashCode() + image.hashCode(); for example, a name hash of 2 and
        // an image hash of 5 give 67.
        return this.image.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return o8_2.l("FollowContentData(name=", this.name, ", image=", this.image, ")");
    }
}
