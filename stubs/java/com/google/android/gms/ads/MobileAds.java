// Stand-in for Google Mobile Ads (play-services-ads is not served here): initialisation reports at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Runs at once with no adapters listed; the library calls back after its adapters
            // start.
            listener.onInitializationComplete(() -> Collections.emptyMap());
        }
    }

    public static void registerWebView(WebView webView) {
    }
}
