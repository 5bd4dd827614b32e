package com.dailymotion.player.android.sdk.ads.ima

/**
 * Held by the IMA manager for the events it reads from the page.
 */
internal class PlayerEventFactory
