package ads

import android.content.Context
import welmerix.tracking.PlayerInfo

/**
 * A video player's ad and measurement config (VideoPlayer.getAdConfig): it keeps the one
 * measurement adapter that observes the current player and what the player last reported.
 * [kind] is the role the injector built it for (10: the video player page).
 */
class AdHandler(@JvmField val context: Context, @JvmField val kind: Int) {
    @JvmField
    var measurementAdapter: PlayerInfo? = null

    @JvmField
    var position = 0

    @JvmField
    var duration = 0

    @JvmField
    var live = false

    /** Its second role (app.shorts.PopupClickListener): a shorts popup and the action its buttons run. */
    @JvmField
    var popupWindow: Any? = null

    @JvmField
    var callback: Any? = null

    /** Drops the current adapter, so a new player's adapter can take its place. */
    fun releaseAdapter() {
        measurementAdapter = null
    }

    fun onPlaybackStarted(position: Int, live: Boolean) {
        this.position = position
        this.live = live
    }

    fun updateDuration(duration: Int, live: Boolean) {
        this.duration = duration
        this.live = live
    }
}
