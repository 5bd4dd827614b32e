/*
 * Base for app types, each carrying an appName string fixed at construction.
 */
package com.dailymotion.player.android.sdk.webview;

public abstract class AppType {
    public final String appName;

    public AppType(String appName) {
        this.appName = appName;
    }
}
