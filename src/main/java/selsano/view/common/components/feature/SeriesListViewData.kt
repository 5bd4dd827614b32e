package selsano.view.common.components.feature

import util.IdUtils

/**
 * Each instance gets a fresh id unless one is passed. copy() keeps it, and equality compares it.
 */
data class SeriesListViewData(
    private val id: String = IdUtils.newId(),
    val items: ArrayList<Any?>,
    val bgImageUrl: String?,
    var onItemClick: (SeriesListViewData) -> Unit = {},
    var onInfoItemClick: (SeriesListViewData) -> Unit = {}
    ,
) : Identifiable {
    override fun getId(): String {
        return id
    }
}
