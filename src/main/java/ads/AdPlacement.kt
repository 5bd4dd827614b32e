package ads

import com.google.android.gms.ads.AdSize
import selsano.view.common.components.feature.AdViewData

/**
 * Where an ad sits: the first or the last slot of a page (a 300x250 banner), or a full-screen
 * interstitial.
 */
enum class AdPlacement(val format: String) {
    FIRST("banner"),
    LAST("banner"),
    INTERSTITIAL("interstitial");

    companion object {
        /**
         * The unit is the same for every category; the category goes to the request's targeting.
         * Stand-in: Google Ad Manager's demo units, as the product's own units are not rebuilt.
         */
        @JvmStatic
        fun adUnit(placement: AdPlacement, category: AdCategory): AdUnit =
            AdUnit(placement, category, "/6499/example/" + placement.format)
    }
}

/** The page an ad is shown on. */
enum class AdCategory {
    ALL,
    SERIES,
    PROGRAMS,
    DISCOVER,
    OTHER,
    LIVE_STREAM,
    GALVANIX_ALL,
    GALVANIX_EXPLORE,
    GALVANIX_CATEGORIES,
}

data class AdUnit(val placement: AdPlacement, val category: AdCategory, val adUnitId: String) {
    /** The banner row a list or an ad view shows for this unit. */
    @JvmOverloads
    fun toViewData(targeting: Map<String, List<String>>? = null): AdViewData =
        AdViewData(adUnitId, listOf(AdSize.MEDIUM_RECTANGLE), targeting)
}
