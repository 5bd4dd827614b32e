package selsano.view.common.components.feature

import java.util.UUID
import app.lookup.HomeSection

/**
 * A fresh random id is made unless one is passed, so two lists with equal content still differ
 * under equals. Click handlers are vars that default to no-ops, so they can be set after
 * construction.
 */
data class HorizontalItemListViewData<T>(
    override val id: String = UUID.randomUUID().toString(),
    val title: String?,
    val items: List<T>,
    val viewType: HomeSection,
    val backgroundRivBg: Int? = null,
    val backgroundDrawable: Int? = null,
    var onSeeAllClick: (HomeSection) -> Unit = {},
    val hasSeeAllButton: Boolean = true,
    var onItemClick: (T) -> Unit = {},
    var onInfoIconClick: (String?, Int?) -> Unit? = { _, _ -> },
    var onWatchLaterItemClick: (T) -> Unit = {},
    var onCharacterItemClick: (T) -> Unit = {},
    var onPhotoGalleryItemClick: (PhotoGalleryViewData, Int) -> Unit = { _, _ -> },
    var onApplicationItemClick: (T) -> Unit = {},
    val hasSeeRightIcon: Boolean = false,
    var onRivLogoClick: (T) -> Unit = {},
    var onPopularItemClick: (T) -> Unit = {},
    var onGalvaNixContinueWatchingItemClick: (T) -> Unit = {},
    var onGalvaNixViewCardItemClick: (T) -> Unit = {},
) : Identifiable {
    /**
     * The Java form with a defaults mask (bit n set: the nth property keeps its default), as
     * LibraryListLoader builds a user-list shelf: id (bit 0), backgroundRivBg (bit 4) and
     * hasSeeAllButton (bit 7) given here, every other property at its default.
     */
    constructor(id: String?, title: String?, items: List<T>, viewType: HomeSection, backgroundRivBg: Int?, hasSeeAllButton: Boolean, defaults: Int) : this(
        id = if (defaults and 1 != 0 || id == null) UUID.randomUUID().toString() else id,
        title = title,
        items = items,
        viewType = viewType,
        backgroundRivBg = if (defaults and 16 != 0) null else backgroundRivBg,
        hasSeeAllButton = if (defaults and 128 != 0) true else hasSeeAllButton,
    )
}
