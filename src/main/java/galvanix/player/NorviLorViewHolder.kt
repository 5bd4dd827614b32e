/*
 * Binds a short-video page: it looks up the player's control views, gives each one a listener with
 * its own integer code, and applies quality, speed, subtitle, watch-later and title state from the
 * page data. It then builds and loads an ExoVideoPlayer for the video URL. All state lives on the
 * passed DShortPlayerView, whose data drives these steps. Finally the ad and coin flags pick one
 * path: spend a coin and hide, show required ads, or clear ad restrictions.
 */
package galvanix.player

import ads.AdStateCallback
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.analytics.TypedHolder
import app.core2.AppCallbacks
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher
import selsano.view.R
import selsano.view.common.components.feature.DShortPlayerView
import selsano.view.common.components.feature.PlayerControlClickListener
import selsano.view.common.videoplayer.galvanix.ExoVideoPlayer
import selsano.view.common.videoplayer.galvanix.ShortsVideoQuality
import unnamed.ShortPageAdapter

class NorviLorViewHolder(val adapter: ShortPageAdapter, val playerView: DShortPlayerView) :
    RecyclerView.ViewHolder(playerView) {
    fun bind() {
        // Without a video source the method returns before any view lookup, listener or player is
        // set up.
        if (playerView.data?.videoSourceData == null) return
        with(playerView) {
            // Views are looked up inside pvPlayer and stored on playerView, and must be assigned
            // before the listeners and texts below use them.
            backButton = binding.pvPlayer.findViewById(R.id.ivBack)
            shareButton = binding.pvPlayer.findViewById(R.id.rivShare)
            episodesButton = binding.pvPlayer.findViewById(R.id.rivEpisodes)
            informationButton = binding.pvPlayer.findViewById(R.id.rivInformation)
            watchLaterButton = binding.pvPlayer.findViewById(R.id.rivWatchLater)

            titleGradientTextView = binding.pvPlayer.findViewById(R.id.tv_galvanix_player_title)
            episodeGradientTextView = binding.pvPlayer.findViewById(R.id.tv_galvanix_player_episode_info)

            fullscreenButton = binding.pvPlayer.findViewById(R.id.fullscreenButton)

            speedButton = binding.pvPlayer.findViewById(R.id.tv_player_speed)
            qualityButton = binding.pvPlayer.findViewById(R.id.tv_player_quality)
            subtitleButton = binding.pvPlayer.findViewById(R.id.tv_player_subtitle)
            bottomControlsLayout = binding.pvPlayer.findViewById(R.id.cl_player_bottom_controls)

            // Let the bottom controls react to window insets
            ViewCompat.setOnApplyWindowInsetsListener(bottomControlsLayout) { view, insets ->
                view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
            // Requests a new inset pass so the padding is applied even when insets were dispatched
            // before the listener existed.
            ViewCompat.requestApplyInsets(bottomControlsLayout)

            data?.videoQuality?.let {
                setQuality(it)
            }
            data?.let {
                setPlaybackSpeed(it.playbackSpeed)
            }

            backButton.setOnClickListener(PlayerControlClickListener(this, 4))

            speedButton.setOnClickListener(PlayerControlClickListener(this, 5))
            qualityButton.setOnClickListener(PlayerControlClickListener(this, 6))

            // Only subtitles with a non-blank language count as available
            val subtitlesList = data?.subTitles?.mapNotNullTo(ArrayList()) {
                it.language?.takeIf { lang -> !lang.isBlank() }
            }

            // The button is enabled only when at least one language survives the filter; languages
            // "", null and "en" give [en], so it turns clickable and white.
            if (subtitlesList?.isNotEmpty() == true) {
                subtitleButton.isClickable = true
                subtitleButton.setOnClickListener(PlayerControlClickListener(this, 7))
                subtitleButton.setTextColor(Color.WHITE)
            } else {
                // Without subtitles no listener is set here and the text takes the dimmer color.
                subtitleButton.isClickable = false
                subtitleButton.setTextColor(
                    binding.pvPlayer.context.getColor(
                        R.color.japanese_indigo
                    )
                )
            }

            fullscreenButton.setOnClickListener(PlayerControlClickListener(this, 8))

            shareButton.setOnClickListener(ClickDispatcher(12, this, binding.pvPlayer))

            episodesButton.setOnClickListener(PlayerControlClickListener(this, 9))
            informationButton.setOnClickListener(PlayerControlClickListener(this, 1))
            watchLaterButton.setOnClickListener(PlayerControlClickListener(this, 2))
            data?.let {
                setWatchLaterState(it.isFollowed)
            }

            titleGradientTextView.text = data?.title
            episodeGradientTextView.text = "B\u00f6l\u00fcm ${data?.episodeNumber}"

            data?.videoSourceData?.let { subData ->
                val settings = data
                // With null data, mute is false and the start position is 0; a lastWatchedTime of
                // 42 becomes 42L, and quality falls back to HIGH.
                player = ExoVideoPlayer(
                    context,
                    binding.pvPlayer,
                    settings != null && settings.isMute,
                    settings?.lastWatchedTime?.toLong() ?: 0L,
                    binding.videoPlayerContainer,
                    scope,
                    settings?.videoQuality ?: ShortsVideoQuality.HIGH,
                    subData.url
                ).apply {
                    val adData = this@with.data
                    // Playback starts at once when there is no ad, or when there is an ad and
                    // isAdRequired is true; hasAd true with isAdRequired false leaves it false.
                    playWhenReady = adData != null && !adData.hasAd ||
                        adData != null && adData.hasAd && this@with.isAdRequired
                    loading = adData != null && adData.isMute
                    listener = TypedHolder(this@with, 12)
                    load(AppCallbacks())
                }
                // The ad listener is attached only when there is a player.
                if (player != null) {
                    player?.adListener = AdStateCallback(this@with, 12)
                }
            }

            // A local copy lets the compiler smart-cast data in each when condition.
            val current = data
            when {
                // Checked first, this branch also wins when isAdRequired is false but the position
                // has a coin: hasAd true, isAdRequired false, initialPositionHasCoin true ends
                // here.
                current != null && current.hasAd && (isAdRequired || current.initialPositionHasCoin) -> {
                    // The episode is watched with one of the user's coins.
                    current.consumeCoinListener(current)
                    current.clearAdRestrictions?.invoke()
                    hide()
                    return
                }

                // Reached only when an ad exists, isAdRequired is false and the position has no
                // coin; when data is null or has no ad, the last branch only clears restrictions.
                current != null && current.hasAd && !isAdRequired -> {
                    binding.clRequiredAds.visibility = View.VISIBLE
                    player?.showAds()
                    data?.let { it.onShowAdListener?.invoke(it) }
                }

                else -> current?.clearAdRestrictions?.invoke()
            }
        }
    }
}
