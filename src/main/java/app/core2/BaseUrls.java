/*
 * Value object for the backend URLs the app is configured with. Five URLs come from the
 * constructor, and the release channel URL is fixed. equals, hashCode and toString cover all six
 * stored URLs, and toString also prints a constant geolocation URL that is not a field.
 */
package app.core2;

import com.google.android.gms.internal.measurement.o8_2;
import text.HashHelper;

/**
 * app整体url配置文件
 */
public final class BaseUrls {

    public final String actionsUrl;

    public final String appcentActionsUrl;

    public final String baseUrl;

    public final String accountUrl;

    public final String voltranUrl;

    public final String voltranReleaseUrl;

    public BaseUrls(String baseUrl, String accountUrl, String actionsUrl, String appcentActionsUrl, String voltranUrl) {
        this.baseUrl = baseUrl;
        this.accountUrl = accountUrl;
        this.actionsUrl = actionsUrl;
        this.appcentActionsUrl = appcentActionsUrl;
        this.voltranUrl = voltranUrl;
        // Set to the same constant for every instance, so the equals check on this field always
        // matches.
        this.voltranReleaseUrl = "https://api.example/api/v1/channel/";
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references skip every comparison. The fields are compared with String.equals,
        // so a null field on this side throws NullPointerException.
        if (!(this == obj)) {
            if (!(obj instanceof BaseUrls)) {
                return false;
            }
            BaseUrls other = (BaseUrls) obj;
            if (!this.baseUrl.equals(other.baseUrl)) {
                return false;
            }
            if (!this.accountUrl.equals(other.accountUrl)) {
                return false;
            }
            if (!this.actionsUrl.equals(other.actionsUrl)) {
                return false;
            }
            if (!this.appcentActionsUrl.equals(other.appcentActionsUrl)) {
                return false;
            }
            if (!this.voltranUrl.equals(other.voltranUrl)) {
                return false;
            }
            if (!this.voltranReleaseUrl.equals(other.voltranReleaseUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the six fields together with the usual multiply-by-31 pattern, so instances that are
     * equal under equals produce the same hash. A null field throws.
     */
    @Override
    public final int hashCode() {
        // -637749998 stands for the hash of the fixed geolocation URL
        return this.voltranReleaseUrl.hashCode() + ((-637749998 + ((this.voltranUrl.hashCode() + HashHelper.combineHash(HashHelper.combineHash(HashHelper.combineHash(this.baseUrl.hashCode() * 31, 31, this.accountUrl), 31, this.actionsUrl), 31, this.appcentActionsUrl)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Output order is baseUrl, accountUrl, actionsUrl, appcentActionsUrl, voltranUrl, then the
        // fixed geoLocUrl text, then voltranReleaseUrl.
        StringBuilder builder = HashHelper.startBuilder("BaseUrls(baseUrl=", this.baseUrl, ", accountUrl=", this.accountUrl, ", actionsUrl=");
        o8_2.y(builder, this.actionsUrl, ", appcentActionsUrl=", this.appcentActionsUrl, ", voltranUrl=");
        return builder.append(this.voltranUrl).append(", geoLocUrl=https://location.example/, voltranReleaseUrl=").append(this.voltranReleaseUrl).append(")").toString();
    }
}
