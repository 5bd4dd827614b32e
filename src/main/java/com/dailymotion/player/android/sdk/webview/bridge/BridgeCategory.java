/*
 * Empty abstract base that the singleton category tags shown here extend.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public abstract class BridgeCategory {}
