/*
 * Returns the first OpenTarget whose value matches ignoring case, so "WebView" gives WEBVIEW; no
 * match or a null argument gives null.
 */
package app.label.model;

public final class OpenTargetLookupKt {
    public static OpenTarget findByValue(String value) {
        for (Object entry : OpenTarget.getEntries()) {
            if(((OpenTarget)entry).getValue().equalsIgnoreCase(value)) {
                return (OpenTarget)entry;
            }
        }

        return null;
    }
}
