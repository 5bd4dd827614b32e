package welmerix.tracking;

import java.io.Serializable;

/**
 * What a queued tracking request (app.cookie.CookieHolder, the element the request queue stores)
 * carries under "cookie"; stored with the queue, so it is serializable. No file reads its members.
 */
public final class TrackingState implements Serializable {
}
