package app.ui.model

// Region
data class RegionUiModel(val ixName: String?, val controls: ArrayList<*>)
