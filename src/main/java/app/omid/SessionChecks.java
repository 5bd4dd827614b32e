package app.omid;

import adsession.AdSession;
import checks.Checks;

/**
 * Checks made before an ad session publishes its impression or loaded event.
 */
public final class SessionChecks {
    private SessionChecks() {
    }

    /** A finished session sends no impression; one not started yet is started by the caller. */
    public static void checkImpression(AdSession session) {
        if (session.finished) {
            Checks.illegalState("AdSession is finished");
        }
    }

    /** The loaded event needs a running session. */
    public static void checkLoaded(AdSession session) {
        if (!session.started) {
            Checks.illegalState("AdSession is not started");
        }
        if (session.finished) {
            Checks.illegalState("AdSession is finished");
        }
    }
}
