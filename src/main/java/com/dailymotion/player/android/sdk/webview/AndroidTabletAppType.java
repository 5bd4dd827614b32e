/*
 * App type whose appName is "AndroidTabletApp"; TABLET_APP holds one shared instance for reuse.
 */
package com.dailymotion.player.android.sdk.webview;

public final class AndroidTabletAppType extends AppType {
    public static final AndroidTabletAppType TABLET_APP = new AndroidTabletAppType();

    public AndroidTabletAppType() {
        super("AndroidTabletApp");
    }
}
