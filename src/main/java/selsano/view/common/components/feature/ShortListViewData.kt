/*
 * Groups a list of items of any type, with an id generated when omitted.
 */
package selsano.view.common.components.feature

import analytics.datalayer.DataLayerHelper

data class ShortListViewData(
    override val id: String = DataLayerHelper.randomId(),
    val items: ArrayList<Any?>,
    var onItemClick: (ShortListViewData) -> Unit = {}
) : Identifiable
