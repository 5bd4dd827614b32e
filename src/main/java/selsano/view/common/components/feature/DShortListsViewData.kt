package selsano.view.common.components.feature

import identifiers.IdGenerator

data class DShortListsViewData(
    override val id: String,
    var items: ArrayList<out ParcelableItemData>,
    var onItemClick: (String) -> Unit,
    var onGoToGalvaNixClick: () -> Unit
) : Identifiable {

    /**
     * Convenience constructor that uses a random id and no-op click handlers.
     */
    constructor(
        items: ArrayList<out ParcelableItemData>
    ) : this(
        IdGenerator.randomId(),
        items,
        { _ -> },
        {}
    )
}
