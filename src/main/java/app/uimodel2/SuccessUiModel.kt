/*
 * Action state that wraps an optional configuration UI model on success.
 */
package app.uimodel2

import app.codeless.ActionState

data class SuccessUiModel(@JvmField val uiModel: ConfigurationUiModel?) : ActionState() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
