/*
 * Holds a short-video list's items with an id and two click callbacks; the short constructor gives
 * a random UUID and callbacks that do nothing.
 */
package selsano.view.common.components.feature

import java.util.UUID

data class DShortListsViewData(
    override val id: String,
    var items: ArrayList<out GalvaNixViewData>,
    var onItemClick: (String) -> Unit,
    var onGoToGalvaNixClick: () -> Unit
) : Identifiable {

    constructor(
        items: ArrayList<out GalvaNixViewData>
    ) : this(
        UUID.randomUUID().toString(),
        items,
        { _ -> },
        {}
    )
}
