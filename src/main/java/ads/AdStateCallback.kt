package ads

import android.view.View
import com.google.ads.interactivemedia.v3.api.AdEvent
import selsano.view.common.components.feature.DShortPlayerView

/**
 * Ad events of a player, handled by kind. Kind 12 is the short-video page: once its ads are
 * over, the ad row is hidden and the page's ad restrictions are lifted, as a page without an ad
 * does on bind.
 */
class AdStateCallback(val target: Any, val kind: Int) : AdEvent.AdEventListener {
    override fun onAdEvent(event: AdEvent) {
        when (kind) {
            else -> {
                val pageView = target as DShortPlayerView
                if (event.type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
                    pageView.binding.clRequiredAds.visibility = View.GONE
                    pageView.data?.let { it.clearAdRestrictions() }
                }
            }
        }
    }
}
