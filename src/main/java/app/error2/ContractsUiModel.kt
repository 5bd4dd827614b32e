/*
 * UI model pairing a nullable error flag and error list with one result.
 */
package app.error2

import app.ui.UiModel

data class ContractsUiModel(
    val hasError: Boolean?,
    val errors: ArrayList<*>?,
    val result: ResultUiModel?
) : UiModel
