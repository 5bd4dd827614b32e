/*
 * Ad playback control bar inflated from a layout: it keeps three flags (play, muted, fullscreen)
 * that decide both which icon each toggle button draws and which Callback method a tap on that
 * button fires. The host calls initialize first to set the flags and the listener, then switches
 * icons with the show* methods as playback state changes, and pushes progress, countdown and
 * pod-position text as the ad plays. Taps before initialize reach a null callback and do nothing.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dailymotion.player.android.sdk.ads.R
import com.dailymotion.player.android.sdk.ads.utils.AdsMarker

@AdsMarker
class AdControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    @AdsMarker
    interface Callback {
        fun onPauseButtonClick()
        fun onPlayButtonClick()
        fun onUnMuteButtonClick()
        fun onMutedButtonClick()
        fun onFullscreenEnterButtonClick()
        fun onFullscreenExitButtonClick()
    }

    /**
     * Looked up in init after inflation; each stays null if the layout lacks the matching id, and
     * every use goes through a safe call.
     */
    var playPauseButton: ImageButton?
    var toggleSoundButton: ImageButton?
    var toggleFullscreenButton: ImageButton?
    var countdownTextView: TextView?
    var adPodTextView: TextView?
    var progressBar: ProgressBar?
    private var callback: Callback? = null

    /**
     * Each flag drives both the drawn icon and the click dispatch, so the icon and the reported
     * action stay paired.
     */
    private var isPlayButton: Boolean = false
    private var isMutedButton: Boolean = false
    private var isFullscreenButton: Boolean = false

    private fun setPlayButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_ads_ic_play)
    }

    private fun setPauseButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_ads_ic_pause)
    }

    private fun setUnmuteButton() {
        toggleSoundButton?.setImageResource(R.drawable.dm_sdk_ads_ic_volume)
    }

    private fun setMutedButton() {
        toggleSoundButton?.setImageResource(R.drawable.dm_sdk_ads_ic_volume_muted)
    }

    private fun setEnterFullscreenButton() {
        toggleFullscreenButton?.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_enter)
    }

    private fun setExitFullscreenButton() {
        toggleFullscreenButton?.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_exit)
    }

    fun showPlayButton() {
        isPlayButton = true
        updatePlayPauseButtonView()
    }

    fun showPauseButton() {
        isPlayButton = false
        updatePlayPauseButtonView()
    }

    fun showMutedButton() {
        isMutedButton = true
        updateToggleSoundButtonView()
    }

    fun showUnMuteButton() {
        isMutedButton = false
        updateToggleSoundButtonView()
    }

    fun showEnterFullscreenButton() {
        // True means the enter icon is drawn, so a tap reports onFullscreenEnterButtonClick.
        isFullscreenButton = true
        updateToggleFullscreenView()
    }

    fun showExitFullscreenButton() {
        isFullscreenButton = false
        updateToggleFullscreenView()
    }

    private fun updatePlayPauseButtonView() {
        if (isPlayButton) {
            setPlayButton()
        } else {
            setPauseButton()
        }
    }

    private fun updateToggleSoundButtonView() {
        if (isMutedButton) {
            setMutedButton()
        } else {
            setUnmuteButton()
        }
    }

    private fun updateToggleFullscreenView() {
        if (isFullscreenButton) {
            setEnterFullscreenButton()
        } else {
            setExitFullscreenButton()
        }
    }

    /**
     * Sets the listener and applies all three flags, redrawing each icon right after its flag is
     * set.
     */
    fun initialize(
        isPlayButton: Boolean,
        isMutedButton: Boolean,
        isFullscreenButton: Boolean,
        callback: Callback
    ) {
        this.callback = callback
        this.isPlayButton = isPlayButton
        updatePlayPauseButtonView()
        this.isMutedButton = isMutedButton
        updateToggleSoundButtonView()
        this.isFullscreenButton = isFullscreenButton
        updateToggleFullscreenView()
    }

    /**
     * Dispatches on the shown icon, not on player state: a play icon reports onPlayButtonClick,
     * and the icon itself stays until the host calls showPauseButton.
     */
    private fun onPlayPauseButtonClick(clickedView: View) {
        if (isPlayButton) {
            this.callback?.onPlayButtonClick()
        } else {
            this.callback?.onPauseButtonClick()
        }
    }

    private fun onMuteButtonClick(clickedView: View) {
        if (isMutedButton) {
            this.callback?.onMutedButtonClick()
        } else {
            this.callback?.onUnMuteButtonClick()
        }
    }

    private fun onFullscreenButtonClick(clickedView: View) {
        if (isFullscreenButton) {
            this.callback?.onFullscreenEnterButtonClick()
        } else {
            this.callback?.onFullscreenExitButtonClick()
        }
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max; reversing
     * the order could cut the value to a stale max.
     */
    fun setProgress(currentProgress: Int, maxProgress: Int) {
        progressBar?.max = maxProgress
        progressBar?.progress = currentProgress
    }

    /**
     * The same two ints feed the countdown as milliseconds, so progress values must be in
     * milliseconds for the text to match.
     */
    fun updateProgressAndCountDownText(currentProgress: Int, maxProgress: Int) {
        setProgress(currentProgress, maxProgress)
        setCountdownText(currentProgress.toLong(), maxProgress.toLong())
    }

    fun setAdPod(currentPosition: Int, totalAds: Int) {
        adPodTextView?.text =
            context.getString(R.string.dm_sdk_ads_pod_text_format, currentPosition, totalAds)
    }

    // Shows the remaining time (positions in milliseconds) as minutes and seconds
    fun setCountdownText(currentPosition: Long, totalDuration: Long) {
        // Each position is truncated to whole seconds before subtracting: total 95500 and current
        // 12300 give 95 - 12 = 83 seconds, shown as 01 and 23.
        val diffSec: Long = (totalDuration / 1000) - (currentPosition / 1000)
        val minutes: Long = diffSec / 60
        val seconds: Long = diffSec % 60
        this.countdownTextView?.text =
            context.getString(
                R.string.dm_sdk_ads_countdown_text_format,
                String.format("%02d", minutes),
                String.format("%02d", seconds)
            )
    }

    init {
        // Attaches the inflated children to this view, which must happen before the findViewById
        // calls below or they return null.
        LayoutInflater.from(context).inflate(R.layout.dm_sdk_ads_controls_view, this, true)
        setBackgroundColor(Color.TRANSPARENT)
        playPauseButton = findViewById(R.id.playPauseButton)
        // Listeners read the flags at tap time, so later show* calls change the action without
        // re-registering.
        playPauseButton?.setOnClickListener { onPlayPauseButtonClick(it) }
        toggleSoundButton = findViewById(R.id.toggleMuteButton)
        toggleSoundButton?.setOnClickListener { onMuteButtonClick(it) }
        toggleFullscreenButton = findViewById(R.id.toggleFullscreenButton)
        toggleFullscreenButton?.setOnClickListener { onFullscreenButtonClick(it) }
        countdownTextView = findViewById(R.id.countdownTextView)
        adPodTextView = findViewById(R.id.adPodTextView)
        progressBar = findViewById(R.id.progressBar)
    }
}
