package com.dailymotion.player.android.sdk.webview;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

/**
 * Only the poster is overridden; other chrome callbacks keep the default behaviour.
 */
public final class BlankPosterChromeClient extends WebChromeClient {

    // A 1x1 bitmap stands in for the default video poster.
    @Override
    public final Bitmap getDefaultVideoPoster() {
        // A new bitmap is created on every call rather than cached.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
