/*
 * Runs JavaScript in a WebView and builds calls into the page's omidBridge object from a method
 * name and arguments. callBridge produces the script and hands it to evaluateJs on the view's own
 * thread.
 */
package ads.omid;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;


public final class OmidJsBridge {
    public static final OmidJsBridge instance = new OmidJsBridge();

    public static void evaluateJs(WebView view, String script) {
        if (view != null) {
            if (!TextUtils.isEmpty(script)) {
                try {
                    view.evaluateJavascript(script, null);
                } catch (IllegalStateException e) {
                    // Fallback when evaluateJavascript throws IllegalStateException: the same
                    // script is run by loading a javascript: URL.
                    view.loadUrl("javascript: " + script);
                }
            }
        }
    }

    public final void callBridge(final WebView view, String method, Object... args) {
        if (view != null) {
            StringBuilder sb = new StringBuilder(128);

            sb.append("if(window.omidBridge!==undefined){omidBridge.");
            sb.append(method);
            sb.append("(");

            if (args.length > 0) {
                for (Object obj : args) {
                    // null becomes the JavaScript literal null, strings starting with { go in
                    // unquoted as object literals, other strings are wrapped in double quotes, and
                    // any other object is appended by its toString. Example: ("setState",
                    // "foregrounded", 3) yields omidBridge.setState("foregrounded",3).
                    if (obj == null) {
                        obj = "null";
                    } else if (obj instanceof String) {
                        String text = obj.toString();
                        if (!text.startsWith("{")) {
                            StringBuilder quoted = new StringBuilder("\"");
                            quoted.append(text);
                            quoted.append("\"");
                            obj = quoted.toString();
                        } else {
                            obj = text;
                        }
                    }
                    sb.append(obj);
                    sb.append(",");
                }
                // Drops the trailing comma left after the last argument.
                sb.setLength(sb.length() - 1);
            }
            sb.append(")}");

            final String script = sb.toString();

            Handler handler = view.getHandler();

            // Posts to the view's handler when called from another looper; with no handler, as for
            // a detached view, the script runs inline.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(() -> evaluateJs(view, script));
            } else {
                evaluateJs(view, script);
            }
        }
    }
}
