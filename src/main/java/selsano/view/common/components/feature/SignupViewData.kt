/*
 * Carries a signup prompt's four click callbacks, all no-ops by default, under an id from
 * DataLayerHelper.randomId(). Only onSignupNowClick can be reassigned.
 */
package selsano.view.common.components.feature

import analytics.datalayer.DataLayerHelper

data class SignupViewData(
    override val id: String = DataLayerHelper.randomId(),
    var onSignupNowClick : () -> Unit = {},
    val onCreateYourContentClick : () -> Unit = {},
    val onKeepWatchingClick : () -> Unit = {},
    val onPersonalSuggestionsClick : () -> Unit = {},
) : Identifiable
