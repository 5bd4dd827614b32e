package adsession;

import ads.omid.AdSessionInfo;
import ads.omid.OmidJsBridge;
import ads.omid.SessionRegistry;
import bridge.NativeBridgeBase;
import weakref.WeakRef;

import android.view.View;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One OM ad session: its configuration, the native bridge (also its publisher) that talks to the
 * session's web view, the ad view held weakly and the friendly obstructions. Listed in
 * SessionRegistry from creation (web sessions) and from start() (view sessions) until finish().
 */
public final class AdSession {
    public final Configuration configuration;
    public final Object context;
    public final String adSessionId;
    public final NativeBridgeBase nativeBridge;
    public final NativeBridgeBase publisher;
    public final ArrayList<AdSessionInfo> obstructions = new ArrayList<>();
    public WeakRef<View> viewRef = new WeakRef<>(null);
    public boolean started;
    public boolean finished;
    public boolean impressionSent;
    public boolean loadedSent;

    /** context is the session context OmidProvider.createSessionContext builds. */
    public AdSession(Configuration configuration, Object context) {
        this.configuration = configuration;
        this.context = context;
        this.adSessionId = UUID.randomUUID().toString();
        this.nativeBridge = new NativeBridgeBase(adSessionId);
        this.publisher = nativeBridge;
        SessionRegistry.instance.webSessions.add(this);
    }

    public void registerAdView(View view) {
        if (!finished) {
            viewRef = new WeakRef<>(view);
        }
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        if (!finished) {
            obstructions.add(new AdSessionInfo(view, purpose));
        }
    }

    /** A second start, or a start after finish, does nothing. */
    public void start() {
        if (started || finished) {
            return;
        }
        started = true;
        SessionRegistry.instance.viewSessions.add(this);
        OmidJsBridge.instance.callBridge(nativeBridge.getWebView(), "startSession", adSessionId);
    }

    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        OmidJsBridge.instance.callBridge(nativeBridge.getWebView(), "finishSession", adSessionId);
        SessionRegistry.instance.viewSessions.remove(this);
        SessionRegistry.instance.webSessions.remove(this);
        viewRef = new WeakRef<>(null);
    }

    /** Who owns the impression (a) and the media events (b). */
    public static final class Configuration {
        public final ImpressionOwner a;
        public final ImpressionOwner b;

        public Configuration(ImpressionOwner impressionOwner, ImpressionOwner mediaEventsOwner) {
            this.a = impressionOwner;
            this.b = mediaEventsOwner;
        }
    }
}
