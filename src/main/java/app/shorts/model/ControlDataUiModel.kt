package app.shorts.model

/**
 * Represents ui model of control data item.
 */
data class ControlDataUiModel(
    val ixName: String?,
    val properties: List<NavControllerImpl>?,
    val selectValues: List<String>?,
)
