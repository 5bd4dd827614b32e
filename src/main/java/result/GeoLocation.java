package result;

/**
 * The user's location as the geolocation service reports it: its country code.
 */
public final class GeoLocation {
    public final String name;

    public GeoLocation(String name) {
        this.name = name;
    }
}
