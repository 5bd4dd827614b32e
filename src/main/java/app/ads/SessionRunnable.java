/*
 * Deferred task that ends an OmidSessionTracker's ad session: mode 0 is the impression timeout,
 * and mode 1 or any other value is the post-completion finish.
 */
package app.ads;

import adsession.AdSession;

import app.navigation.ViewModelLazy;

public final class SessionRunnable implements Runnable {
    public final int mode;
    public final OmidSessionTracker session;

    public SessionRunnable(OmidSessionTracker omidSessionTracker, int i) {
        this.mode = i;
        this.session = omidSessionTracker;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Timeout path, which acts only while a session is still held: it marks the tracker
            // finished so later events are dropped, then finishes and clears the session.
            case 0:
                ViewModelLazy viewModelLazy = this.session.adSession;
                if (viewModelLazy != null) {
                    this.session.finished = true;
                    ((AdSession) viewModelLazy.adSession).finish();
                    this.session.adSession = null;
                    break;
                }
                break;
            // Clears adSession even when it is already null and skips finish when the inner
            // session is missing.
            default:
                ViewModelLazy viewModelLazy2 = this.session.adSession;
                if (viewModelLazy2 != null) {
                    AdSession adSession = (AdSession) viewModelLazy2.adSession;
                    if (adSession != null) {
                        adSession.finish();
                    }
                }
                this.session.adSession = null;
                break;
        }
    }
}
