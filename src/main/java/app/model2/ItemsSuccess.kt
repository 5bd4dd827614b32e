package app.model2

import app.common.util.AppUtils

/**
 * The list is non-null but may hold null entries; filter before use.
 */
data class ItemsSuccess(val items: List<Any?>): AppUtils()
