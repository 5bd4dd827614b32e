/*
 * Checks AdControlsView's countdown and ad pod text, and which callback each button click reports
 * for the icon it shows.
 */
package com.dailymotion.player.android.sdk.ads.ima

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdControlsViewTest {
    @Test
    fun countdownShowsWholeSecondsLeftAndAClickReportsTheIconShown() {
        val view = AdControlsView(RuntimeEnvironment.getApplication())
        val clicks = mutableListOf<String>()
        view.initialize(isPlayButton = true, isMutedButton = false, isFullscreenButton = true, callback = object : AdControlsView.Callback {
            override fun onPauseButtonClick() { clicks += "pause" }
            override fun onPlayButtonClick() { clicks += "play" }
            override fun onUnMuteButtonClick() { clicks += "unmute" }
            override fun onMutedButtonClick() { clicks += "muted" }
            override fun onFullscreenEnterButtonClick() { clicks += "enter" }
            override fun onFullscreenExitButtonClick() { clicks += "exit" }
        })

        view.updateProgressAndCountDownText(12900, 30500)
        // 30500 − 12900 leaves 17600 ms, and the text shows 00:18, so the part second is not
        // dropped.
        assertEquals("00:18", view.countdownTextView!!.text.toString())
        // The progress bar takes the elapsed milliseconds as given.
        assertEquals(12900, view.progressBar!!.progress)
        view.setAdPod(2, 3)
        assertEquals("Ad 2 of 3", view.adPodTextView!!.text.toString())

        // isPlayButton = true shows the play icon, so this first click reports play.
        view.playPauseButton!!.performClick()
        view.showPauseButton()
        // After showPauseButton, the same button reports pause.
        view.playPauseButton!!.performClick()
        // With isMutedButton = false the sound button reports unmute. With isFullscreenButton =
        // true the fullscreen button reports enter.
        view.toggleSoundButton!!.performClick()
        view.toggleFullscreenButton!!.performClick()
        assertEquals(listOf("play", "pause", "unmute", "enter"), clicks)
    }
}
