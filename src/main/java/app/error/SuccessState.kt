package app.error

import i.ActionState

/**
 * toString prints "Success(uiModel=...)", not the data class default name.
 */
data class SuccessState(val uiModel: LoginState?) : ActionState() {

    override fun toString(): String = "Success(uiModel=" + uiModel + ")"
}
