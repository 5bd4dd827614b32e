package selsano.view.common.components.feature

import analytics.datalayer.DataLayerHelper

/**
 * Without an explicit id, each instance gets a new DataLayerHelper.randomId() value.
 */
data class SeriesInfoViewData(
    override val id: String = DataLayerHelper.randomId(),
    val url: String?,
    val imageUrl: String,
    val title: String?,
    val label: String?,
    val date: String?,
    var onClick: (data: SeriesInfoViewData) -> Any? = { _ -> },
) : Identifiable
