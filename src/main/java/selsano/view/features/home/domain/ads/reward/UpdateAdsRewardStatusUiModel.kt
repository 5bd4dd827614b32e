/*
 * Exposes the earned amount and the balance as a UiModel, with both defaulting to null.
 */
package selsano.view.features.home.domain.ads.reward

import app.ui.UiModel

data class UpdateAdsRewardStatusUiModel(
    val earned: Int? = null,
    val balance: Int? = null
) : UiModel
