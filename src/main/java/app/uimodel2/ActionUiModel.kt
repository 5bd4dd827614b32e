package app.uimodel2

import app.codeless.ActionState

/** A failed configuration request: action is the failure (result.Failure.error) the fragment reports. */
data class ActionUiModel(@JvmField val action: Throwable) : ActionState()
