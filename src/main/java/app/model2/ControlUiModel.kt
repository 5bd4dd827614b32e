/*
 * Groups a control's content views, data source, properties, count and child controls, all
 * nullable.
 */
package app.model2

data class ControlUiModel(
    val contentViews: List<Any>?,
    val dataSource: DataSourceUiModel?,
    val ixName: String?,
    val properties: List<Any>?,
    val contentCount: Int?,
    val controls: List<Any>?
)
