package result;

/**
 * The location look-up found where the user is; location may be null.
 */
public final class LocationSelected extends LocationState {
    public final GeoLocation location;

    public LocationSelected(GeoLocation location) {
        this.location = location;
    }
}
