/*
 * Carries a URL as navigation parameters for the news detail screen, whose name is fixed in the
 * text form.
 */
package app.news2;

import com.google.android.gms.internal.measurement.o8_2;

import navigation.NavParams;

public final class UrlParams implements NavParams {
    public final String url;

    public UrlParams(String url) {
        this.url = url;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UrlParams) && this.url.equals(((UrlParams) obj).url));
    }

    public final int hashCode() {
        // Equal URLs give equal hashes, matching equals, which compares only the URL.
        return (this.url.hashCode() * 31) + 1343464340;
    }

    public final String toString() {
        return o8_2.k("Params(url=", this.url, ", screenName=NewsDetailFragment)");
    }
}
