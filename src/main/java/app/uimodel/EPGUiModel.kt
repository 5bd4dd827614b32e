/*
 * One EPG entry group: its date, id and untyped items, all nullable.
 */
package app.uimodel

data class EPGUiModel(
    val date: String?,
    val id: String?,
    val items: List<Any?>?
)
