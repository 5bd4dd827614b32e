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
    var onPhotoGalleryItemClick: (String?, Int?) -> Unit = { _, _ -> },
    var onApplicationItemClick: (T) -> Unit = {},
    val hasSeeRightIcon: Boolean = false,
    var onRivLogoClick: (T) -> Unit = {},
    var onPopularItemClick: (T) -> Unit = {},
    var onGalvaNixContinueWatchingItemClick: (T) -> Unit = {},
    var onGalvaNixViewCardItemClick: (T) -> Unit = {},
) : Identifiable
