/*
 * Series list data: each instance gets a random id by default, and both click callbacks default to
 * doing nothing.
 */
package selsano.view.common.components.feature

import analytics.datalayer.DataLayerHelper

data class SeriesListViewData(
    override val id: String = DataLayerHelper.randomId(),
    @JvmField val items: ArrayList<Any?>,
    val bgImageUrl: String?,
    var onItemClick: (SeriesListViewData) -> Unit = {},
    var onInfoItemClick: (SeriesListViewData) -> Unit = {}
    ,
) : Identifiable
