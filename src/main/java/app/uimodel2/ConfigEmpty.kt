package app.uimodel2

import app.codeless.ActionState

/** No configuration asked for yet. */
object ConfigEmpty : ActionState()
