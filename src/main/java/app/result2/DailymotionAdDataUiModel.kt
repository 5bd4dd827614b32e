/*
 * Groups four optional ad-targeting strings into a UI model for Dailymotion ads.
 */
package app.result2

import app.ui.UiModel

data class DailymotionAdDataUiModel(
    val keyValues: String?,
    val dynamicIU: String?,
    val otherParams: String?,
    val customParams: String?
) : UiModel
