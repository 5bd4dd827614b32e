/*
 * A success ActionState carrying an optional LoginState, printed as Success(uiModel=...).
 */
package app.error

import app.codeless.ActionState
import actionstate.LoginState

data class SuccessState(val uiModel: LoginState?) : ActionState() {

    override fun toString(): String = "Success(uiModel=" + uiModel + ")"
}
