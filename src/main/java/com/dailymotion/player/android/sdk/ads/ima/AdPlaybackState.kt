package com.dailymotion.player.android.sdk.ads.ima

/**
 * Turns clicks on the ad controls into actions on the ad container; sound changes are also passed
 * to the player.
 */
internal class AdPlaybackState(
    private val containerView: AdContainerView,
    private val callback: ImaManager.PlayerActionCallback?,
) : AdControlsView.Callback {
    override fun onPauseButtonClick() {
        containerView.pause()
    }

    override fun onPlayButtonClick() {
        containerView.resume()
    }

    override fun onUnMuteButtonClick() {
        containerView.mute()
        callback?.mute()
    }

    override fun onMutedButtonClick() {
        containerView.unMute()
        callback?.unMute()
    }

    override fun onFullscreenEnterButtonClick() {
        containerView.enterFullscreen()
    }

    override fun onFullscreenExitButtonClick() {
        containerView.exitFullscreen()
    }
}
