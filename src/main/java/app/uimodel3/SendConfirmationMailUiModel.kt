/*
 * Carries an error flag and error messages for the confirmation mail, plus a request id that
 * DataLayerHelper.randomId() supplies when omitted.
 */
package app.uimodel3

import analytics.datalayer.DataLayerHelper
import app.ui.UiModel

data class SendConfirmationMailUiModel @JvmOverloads constructor(
    val hasError: Boolean?,
    val errors: List<String>?,
    val uniqueRequestId: String = DataLayerHelper.randomId()
) : UiModel
