/*
 * Pairs an ad config with Dailymotion ad data, which stays mutable after construction.
 */
package app.result2

import app.ui.UiModel

data class PlayerPageUiModel(val data: AdConfig?, var dailymotionAdData: DailymotionAdDataUiModel? = null) : UiModel
