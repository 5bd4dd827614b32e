/*
 * Mutable holder for a single tracking URL string, unset until assigned.
 */
package app.ads;

public final class TrackingUrl {
    public String url;
}
