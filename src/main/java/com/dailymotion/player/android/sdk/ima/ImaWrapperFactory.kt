package com.dailymotion.player.android.sdk.ima

/**
 * Handed to each player controller; the IMA state itself is built when the page asks for ads.
 */
internal class ImaWrapperFactory
