/*
 * Exposes the coin balance as a UiModel for display, where null means no balance was set.
 */
package selsano.view.features.home.domain.ads.coins

import app.ui.UiModel

data class UpdateUserCoinsStatusUiModel(
    val balance: Int? = null
) : UiModel
