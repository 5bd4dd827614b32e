package app.ui.model

// Datasorce
data class DataSourceUiModel (val id: String?, val ixName: String?, val name: String?,
                          val description: String?, val count: Int?, val contents: ArrayList<*>)
