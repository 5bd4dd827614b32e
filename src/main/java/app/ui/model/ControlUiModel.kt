package app.ui.model

// Control
data class ControlUiModel (val code: String?, val ixName: String?, val contentCount: Int?,
                           val properties: ArrayList<*>, val controls: ArrayList<*>,
                           val contentViews: ArrayList<*>?, val dataSource: DataSourceUiModel?)
