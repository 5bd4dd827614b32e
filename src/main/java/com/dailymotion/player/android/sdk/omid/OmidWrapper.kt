package com.dailymotion.player.android.sdk.omid

import com.dailymotion.player.android.sdk.ads.omid.OmidManager

/**
 * The OM measurement of one player: whether it can run, and the manager it reports to.
 */
internal class OmidWrapper(val omidAvailable: Boolean, val omidManager: OmidManager)
