/*
 * App type whose appName is "AndroidApp"; APP is a shared instance.
 */
package com.dailymotion.player.android.sdk.webview;

public final class AndroidAppType extends AppType {
    public static final AndroidAppType APP = new AndroidAppType();

    public AndroidAppType() {
        super("AndroidApp");
    }
}
