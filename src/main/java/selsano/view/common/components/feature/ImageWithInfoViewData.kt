/*
 * Describes one image card for home-section lists: display fields, click callbacks, and an
 * optional action type whose button state is exposed as a state flow. Each of the four action
 * methods replaces that flow's value with a state built by the action type. Without an action type
 * the flow is null and the actions do nothing.
 */
package selsano.view.common.components.feature

import com.obsalio.z0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.lookup.HomeSection

/**
 * The click lambdas are constructor properties, so they count in equals and hashCode. Otherwise
 * equal cards holding different lambda instances compare unequal.
 */
data class ImageWithInfoViewData(
    override val id: String,
    val imageUrl: String,
    val title: String?,
    val description: String? = null,
    val duration: String? = null,
    val chapterNo: Int? = null,
    val logoUrl: String? = null,
    val tag: String? = null,
    val selfPath: String? = null,
    override val url: String? = null,
    val videoSource: VideoSourceData? = null,
    val cardType: Orientation2 = Orientation2.VERTICAL,
    val coverImageScaleType: Dimensioned = ShortCardSize.LARGE,
    var onClick: (ImageWithInfoViewData) -> Unit = {},
    var onClickIcon: ((ImageWithInfoViewData, Int) -> Unit)? = null,
    var onImageWithInfoRivLogoClick: (ImageWithInfoViewData) -> Unit = {},
    val actionType: z0_2? = null,
    val parentViewType: HomeSection? = null,
    val data: Any? = null,
    val parentUrl : String? = null
) : ContentActions, UrlProvider {

    /** The card as the content-page collection builders (MediaUtilsKt) name its fields. */
    constructor(
        id: String,
        imageUrl: String,
        title: String?,
        url: String? = null,
        effectiveDurationText: String? = null,
        videoSourceData: VideoSourceData? = null,
        collectionName: String? = null,
        orientation: Orientation2 = Orientation2.VERTICAL,
        cardSize: Dimensioned = ShortCardSize.LARGE,
        section: HomeSection,
        savedState: z0_2? = null,
        rawData: Any? = null,
    ) : this(
        id = id, imageUrl = imageUrl, title = title, description = collectionName, duration = effectiveDurationText,
        url = url, videoSource = videoSourceData, cardType = orientation, coverImageScaleType = cardSize,
        actionType = savedState, parentViewType = section, data = rawData,
    )

    /**
     * The action button's click while it offers to act (ActivateState) or undo (DeactivateState),
     * with that state; set by the list's host, so it is outside equals and copy.
     */
    var onInfoClick: ((ImageWithInfoViewData, ButtonState) -> Unit)? = null

    // Created on first access and seeded with the action type's k(). It stays null for the card's
    // whole life when actionType is null. Because it is declared outside the constructor, it is
    // left out of equals, and a copy builds its own flow, seeded again from the shared action
    // type.
    val stateFlow: MutableStateFlow<ButtonState?>? by lazy {
        actionType?.let { MutableStateFlow<ButtonState?>(it.k()) }
    }

    override fun primaryAction() {
        updateState { it.j() }
    }

    override fun secondaryAction() {
        updateState { it.f() }
    }

    override fun tertiaryAction() {
        updateState { it.b() }
    }

    override fun quaternaryAction() {
        updateState { it.m() }
    }

    // The next state is taken from the action type on every update attempt.
    private fun updateState(nextState: (z0_2) -> ButtonState) {
        actionType?.let { action ->
            stateFlow?.update { nextState(action) }
        }
    }
}
