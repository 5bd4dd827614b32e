package com.dailymotion.player.android.sdk.ads.ima

/**
 * Shows which ad of the pod plays, e.g. "1/2".
 */
internal class ImaAdPodListener(private val containerView: AdContainerView) : AdPodInfoListener {
    override fun onAdPodInfo(adPosition: Int, totalAds: Int) {
        containerView.controlsView?.adPodTextView?.text = "$adPosition/$totalAds"
    }
}
