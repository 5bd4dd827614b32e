package app.cookie;

import java.io.Serializable;

import welmerix.tracking.TrackingState;

public final class CookieHolder implements Serializable {
    public TrackingState cookie;
}
