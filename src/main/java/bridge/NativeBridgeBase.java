package bridge;

import ads.omid.OmidJsBridge;
import weakref.WeakRef;

import android.webkit.WebView;

import java.util.Date;

import org.json.JSONObject;

/**
 * An ad session's side of the OM script: the web view the script runs in (held weakly), the
 * session id its calls carry, the last view state sent and the last time the app came to the
 * foreground.
 */
public class NativeBridgeBase {
    public final String sessionId;
    public WeakRef<WebView> webViewRef = new WeakRef<>(null);
    public AdState adState;
    public long stateTimestamp;
    public Date lastUpdate;

    public NativeBridgeBase(String sessionId) {
        this.sessionId = sessionId;
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    public void setLastUpdate(Date date) {
        this.lastUpdate = date;
    }

    /** data may be null; it goes to the script as a JSON object. */
    public void publishMediaEvent(String type, JSONObject data) {
        OmidJsBridge.instance.callBridge(getWebView(), "publishMediaEvent", type, data, sessionId);
    }
}
