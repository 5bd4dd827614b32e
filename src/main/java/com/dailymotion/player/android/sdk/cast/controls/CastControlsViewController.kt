package com.dailymotion.player.android.sdk.cast.controls

import com.dailymotion.player.android.sdk.cast.CastMedia

/**
 * Drives the CastControlsView of the media being cast and reports the cast session's events to
 * its callback. The Cast framework is not bundled, so no session is ever started: startCastIfNeeded
 * finds none and reports nothing.
 */
internal class CastControlsViewController {
    private var view: CastControlsView? = null
    var media: CastMedia? = null
        private set
    private var callback: Callback? = null

    fun attachToControlsView(view: CastControlsView, media: CastMedia) {
        this.view = view
        this.media = media
    }

    fun detachFromControlsView(view: CastControlsView) {
        if (this.view === view) {
            this.view = null
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun startCastIfNeeded() {
        // No cast session can exist without the Cast framework.
    }

    fun updateCastMediaPlayingPosition(media: CastMedia) {
        this.media = media
    }

    fun destroy() {
        view = null
        media = null
        callback = null
    }

    interface Callback {
        fun onCastLoadFailure(error: String?, errorCode: Int?)
        fun onCastLoadSuccess()
        fun onCastSessionEnded()
        fun onCastSessionStarted()
        fun onMediaAlreadyCasted()
        fun onMediaCastEnding(streamPositionMs: Long)
        fun onMediaCastFinished()
        fun onMediaError(media: CastMedia, error: String?, errorCode: Int?)
    }
}
