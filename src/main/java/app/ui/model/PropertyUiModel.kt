package app.ui.model

// Property
data class PropertyUiModel(val ixName: String?, val name: String?, val value: String?,
                           val selectValues: ArrayList<*>)
