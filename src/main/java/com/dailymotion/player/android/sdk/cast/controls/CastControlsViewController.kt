package com.dailymotion.player.android.sdk.cast.controls

import com.dailymotion.player.android.sdk.cast.CastMedia

/**
 * Drives a CastControlsView for one cast media and reports the user's actions to its callback.
 */
internal class CastControlsViewController(private var view: CastControlsView?) {
    var media: CastMedia? = null
        private set

    fun updateCastMediaPlayingPosition(media: CastMedia) {
        this.media = media
    }

    fun destroy() {
        view = null
        media = null
    }

    interface Callback
}
