package app.uimodel

import app.model2.DataLayerUiModel

/**
 * Start and end times stay strings; nothing here orders them or checks that start precedes end.
 */
data class ItemUiModel(
    val contentId: String?,
    val containerSelfPath: String?,
    val dataLayer: DataLayerUiModel?,
    val endTime: String?,
    val files: List<Any?>?,
    val isBroadcast: Boolean?,
    val startTime: String?,
    val tags: List<Any?>?,
    val title: String?,
    val url: String?,
    val ixName: String?,
    val ancestors: List<Any?>?
) {
    /** The data layer's first category: the label a guide reminder is sent with. */
    val category: String? get() = dataLayer?.category1
}
