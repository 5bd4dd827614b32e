package app.detail

import ads.AdCategory
import ads.AdPlacement
import ads.AdUnit
import analytics.ScreenParams
import analytics.datalayer.DataLayerHelper
import app.almedor.AlmeDorRequest
import app.almedor.AlmeDorState
import app.codeless.BooleanUtils
import app.compat.DelegatingHandler
import app.content.CategoryType
import app.content.ContentItem
import app.content.ListType
import app.content.SearchCategory
import app.core2.MultiTypeHolder
import app.home.api.HomeRemoteDataSource
import app.ml.TensorOps
import app.model2.CastFilterRequest
import app.model2.ListParams
import app.model2.WidgetDataUiModel
import app.sections.AnalyticsTracker
import app.sections.ListFilter
import com.bumptech.glide.buildSectionsFromMap
import com.bumptech.glide.getFirstImageUrl
import com.bumptech.glide.pickVideoSource
import kotlinx.coroutines.flow.MutableStateFlow
import result.ApiResult
import result.Success
import selsano.view.common.components.feature.AdViewData
import selsano.view.common.components.feature.Identifiable
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.SavedState

/** The content the page shows (ContentDetailFragmentData.detail). */
typealias ContentfulItem = ContentItem

/** One row of the content detail list (ContentListAdapter's rows, the ad row included). */
typealias ContentUiModel = Identifiable

/** A successful call's body. */
val Success.value: Any?
    get() = data

/** The loading state the page's calls report to. */
@Suppress("UNCHECKED_CAST")
val ContentViewModel.loadingState: MutableStateFlow<Any?>
    get() = eventFlow as MutableStateFlow<Any?>

/** The page state as the fragment collects it. */
val ContentViewModel.stateReader
    get() = uiState

/** The user's lists (saved, followed, continue watching) the rows show their state from. */
val ContentViewModel.userContentState: AnalyticsTracker?
    get() = filterState

/** The categories the ALL page loads, one list each (all but ALL and SUMMARIES). */
@Suppress("UNCHECKED_CAST")
val ContentViewModel.contentTypes: List<CategoryType>
    get() = filterableTypes as List<CategoryType>

/** The page has shown no list yet. */
val ContentViewModel.needsReload: Boolean
    get() = contentList == null

/** Whether the category's page offers the season filter and the sort order. */
val CategoryType.hasFilterAndSort: Boolean
    get() = this != CategoryType.ALL && this != CategoryType.SUMMARIES

/** The category's list type as the dynamic filter names it (the ad row's content type). */
val CategoryType.ancestorType: String?
    get() = TensorOps.mapFilterType(this).name

/** A content with sub-menu entries opens on all its categories. */
val ContentItem.showAllCategories: Boolean
    get() = !subMenuItems.isNullOrEmpty()

/**
 * The almedor answer for the page at params.showUrl (holder: MultiTypeHolder kind 5 over the
 * content API): the ids of the contents it lists.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DelegatingHandler.fetchPageData(params: ScreenParams): ApiResult<Any?>? =
    (delegate as MultiTypeHolder).getAlmeDor(params, DataLayerHelper.createStateFlow() as MutableStateFlow<Any?>, false)

/** The first page of one category of the content (its dynamic-filter answer); null when the call fails. */
suspend fun ContentViewModel.loadCategoryContents(type: CategoryType): CastFilterRequest? {
    val item = contentItem
    val result = (contentLoader.value as HomeRemoteDataSource).getDynamicFilter(
        ListParams(
            item?.path ?: "",
            TensorOps.mapFilterType(type),
            if (BooleanUtils.isTrue(item?.isProgram)) SearchCategory.PROGRAMS else SearchCategory.SERIES,
            if (BooleanUtils.isTrue(item?.isLatest)) ListType.LATEST else ListType.ARCHIVE,
            sortOrder,
            null,
            0,
            pageSize,
            tag
        ),
        loadingState,
        false
    )
    return (result as? Success)?.data as CastFilterRequest?
}

/**
 * The page's sections (buildSectionsFromMap), one per category answer of the lists in
 * contentTypes order, without the contents the almedor answer lists.
 */
@Suppress("UNCHECKED_CAST")
fun ContentViewModel.filterBlockedContents(lists: List<*>, request: AlmeDorState?): List<ContentUiModel> {
    val blocked = (request as? AlmeDorRequest)?.blockedIds.orEmpty().toSet()
    val answers = contentTypes.zip(lists).mapNotNull { (type, answer) ->
        (answer as? CastFilterRequest)?.let { type to it.copy(data = it.data?.copy(widgetData = it.data.widgetData?.filter { widget -> (widget as? WidgetDataUiModel)?.id !in blocked })) }
    }.toMap()
    return buildSectionsFromMap(answers, ValueMapper(this, 0) as (Number) -> String, filterState).filterIsInstance<Identifiable>()
}

/** The widgets of a dynamic-filter page as list rows of the content. */
fun ContentViewModel.toContentUiModels(request: CastFilterRequest, item: ContentItem?): List<ContentUiModel> =
    request.dynamicFilterData?.widgetData.orEmpty().map { widget ->
        ImageWithInfoViewData(
            id = widget.id.orEmpty(),
            imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
            title = widget.title,
            description = widget.description,
            chapterNo = widget.episodeNumber,
            selfPath = item?.path,
            url = widget.url,
            videoSource = widget.mediaFiles?.pickVideoSource(),
            actionType = SavedState(filterState.contains(ListFilter.SAVED, widget.id.orEmpty())),
            data = widget
        )
    }

/** The shown rows with their saved state taken again from the user's lists. */
fun ContentViewModel.applyUserContentState(userContent: AnalyticsTracker, detail: ContentItem?): List<ContentUiModel> =
    filterBlockedContents(contentList.orEmpty(), almeDor)
        .filterIsInstance<ImageWithInfoViewData>()
        .map { it.copy(actionType = SavedState(userContent.contains(ListFilter.SAVED, it.id)), selfPath = detail?.path ?: it.selfPath) }

/** Loads the current category again from its first page. */
fun ContentViewModel.loadCurrentCategory() {
    itemOffset = 0
    hasMore = false
    ContentViewModel.postUpdate(this)
}

/** The ad slot of a content's list: its unit by the content's kind (programs or series). */
@Suppress("UNUSED_PARAMETER")
fun AdPlacement.Companion.createPlacement(placement: AdPlacement, item: ContentItem, type: String): AdUnit =
    AdPlacement.adUnit(placement, if (item.isProgram) AdCategory.PROGRAMS else AdCategory.SERIES)

/** The banner row of an ad unit. */
fun AdPlacement.Companion.toViewData(unit: AdUnit): AdViewData = unit.toViewData()

/** A row's id as the list adapter keys it (its rows are Identifiable; the adapter is untyped). */
val Any?.id: String?
    get() = (this as? Identifiable)?.id
