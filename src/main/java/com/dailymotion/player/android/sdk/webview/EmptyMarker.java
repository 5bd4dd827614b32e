/*
 * Class with no fields or methods; its instances carry no state.
 */
package com.dailymotion.player.android.sdk.webview;

public final class EmptyMarker {}
