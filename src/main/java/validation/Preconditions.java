package validation;

import adsession.AdSession;
import checks.Checks;

/**
 * Checks made before an ad session publishes a media event.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            Checks.illegalArgument(message);
        }
    }

    /** Media events go only to a session that is started and not finished. */
    public static void checkSessionActive(AdSession session) {
        if (!session.started) {
            Checks.illegalState("AdSession is not started");
        }
        if (session.finished) {
            Checks.illegalState("AdSession is finished");
        }
    }
}
