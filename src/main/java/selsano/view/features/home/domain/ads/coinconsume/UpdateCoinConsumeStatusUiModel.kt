package selsano.view.features.home.domain.ads.coinconsume

import core.UiModel

/**
 * Same fields as the response DTO, but typed as UiModel for display.
 */
data class UpdateCoinConsumeStatusUiModel(
    val earned: Int? = null,
    val balance: Int? = null
) : UiModel
