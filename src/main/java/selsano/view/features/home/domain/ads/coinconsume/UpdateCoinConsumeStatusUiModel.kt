/*
 * Holds optional earned and balance counts as a UiModel.
 */
package selsano.view.features.home.domain.ads.coinconsume

import app.ui.UiModel

data class UpdateCoinConsumeStatusUiModel(
    val earned: Int? = null,
    val balance: Int? = null
) : UiModel
