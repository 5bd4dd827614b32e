/*
 * Turns foreground changes into setState calls on the bridge of every web ad session. The app also
 * counts as foreground while any view ad session's view holds window focus.
 */
package ads.omid;

import adsession.AdSession;
import bridge.NativeBridgeBase;

import android.view.View;

import java.util.Collections;

import java.util.Iterator;

public final class OmidWebAppStateTracker extends ActivityStateTracker {

    public static final OmidWebAppStateTracker instance = new OmidWebAppStateTracker();

    @Override
    public void onForegroundChanged(boolean foreground) {
        Iterator<AdSession> it = Collections.unmodifiableCollection(SessionRegistry.instance.webSessions).iterator();
        AdSession session;

        while (it.hasNext()) {
            session = it.next();
            NativeBridgeBase nativeBridge = session.nativeBridge;
            // Sessions whose WebView has been collected are skipped; each live one gets
            // "foregrounded" or "backgrounded" plus its session id.
            if (nativeBridge.webViewRef.get() != null) {
                OmidJsBridge.instance.callBridge(nativeBridge.getWebView(), "setState", foreground ? "foregrounded" : "backgrounded", nativeBridge.sessionId);
            }
        }
    }

    @Override
    public boolean hasFocusedView() {
        for (AdSession session : Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions)) {
            View view = (View) session.viewRef.get();

            // One focused view is enough to make onActivityStopped keep the app in the foreground.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }

        return false;
    }
}
