package app.model2

import app.common.util.AppUtils

/** The content detail list before its first answer (the detail view model starts with IDLE). */
object IdleState2 : AppUtils() {
    @JvmField
    val IDLE: IdleState2 = this
}
