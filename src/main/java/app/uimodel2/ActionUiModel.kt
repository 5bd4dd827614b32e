package app.uimodel2

import app.codeless.ActionState

/** A failed configuration request: action is the error the fragment reports. */
data class ActionUiModel(@JvmField val action: Any?) : ActionState()
