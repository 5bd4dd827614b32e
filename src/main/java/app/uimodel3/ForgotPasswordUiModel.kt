/*
 * Pairs forgot-password data with a request id that DataLayerHelper.randomId() supplies whenever
 * the caller omits it.
 */
package app.uimodel3

import analytics.datalayer.DataLayerHelper
import app.ui.UiModel

data class ForgotPasswordUiModel @JvmOverloads constructor(
    val data: DataUiModel?,
    val uniqueRequestId: String = DataLayerHelper.randomId()
) : UiModel
