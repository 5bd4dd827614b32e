/*
 * Bundles a ListFilter with user and screen name strings as navigation parameters, compared and
 * hashed on all three values.
 */
package app.model2;

import com.google.android.gms.internal.measurement.o8_2;

import app.sections.ListFilter;

import navigation.NavParams;

public final class ContentParams implements NavParams {
    public final ListFilter contentType;
    public final String screenName;
    public final String userName;

    /**
     * The constructor takes userName before screenName, which is not the field order, so arguments
     * must be passed in exactly this order.
     */
    public ContentParams(ListFilter contentType, String userName, String screenName) {
        this.userName = userName;
        this.contentType = contentType;
        this.screenName = screenName;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentParams) {
                ContentParams contentParams = (ContentParams) other;
                // The filter constants are enum values and are compared by identity. Both strings
                // must be non-null, since their equals is called directly.
                return this.userName.equals(contentParams.userName) && this.contentType == contentParams.contentType && this.screenName.equals(contentParams.screenName);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the multiply-by-31 scheme with userName first, so params that are equal under
        // equals always get the same hash.
        return (((this.userName.hashCode() * 31) + this.contentType.hashCode()) * 31) + this.screenName.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Params(userName=");
        sb.append(this.userName);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", screenName=");
        return o8_2.o(sb, this.screenName, ")");
    }
}
