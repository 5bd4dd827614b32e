/*
 * Holds a WebView weakly, so this object alone does not keep the WebView from being
 * garbage-collected.
 */
package com.iab.omid.library.dailymotion.weakreference;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class b_2 extends WeakReference<WebView> {
    public b_2(WebView webView) {
        super(webView);
    }
}
