package app.feed2

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DualRecyclerBinding
import app.feed.FeedAdapter
import app.lookup.HomeSection
import app.model2.ContentUiModel2
import app.model2.ControlUiModel
import app.model2.DataSourceUiModel
import app.model2.DataUiModel
import app.model2.RegionUiModel
import com.bumptech.glide.getFirstImageUrl
import content.diff.HomeCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import selsano.view.common.components.feature.HorizontalItemListViewData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.ShortListViewData
import selsano.view.common.components.feature.ShortViewData
import selsano.view.features.galvanix.presentation.pageContents

/**
 * Shows the loaded home page in the second list: one shelf per control of the page's template
 * that has a data source, in the page's order, in a FeedAdapter whose callbacks are the home's
 * click roles (HomeClickHandler kinds). A shelf named like a home section gets that section's type.
 */
internal suspend fun HomeFragment2.applyListChanges(binding: DualRecyclerBinding, homeData: Any?) {
    // The shorts category page's rows are its categories (default-card shelves: see-all opens the category).
    val fallback = if (args?.contentType == ContentType.GALVANIX_CATEGORIES) HomeSection.GALVANIX_DEFAULT_CARD else HomeSection.CURRENT_SERIES
    val rows = withContext(Dispatchers.Default) { (homeData as? DataUiModel)?.toHomeRows(fallback).orEmpty() }
    val callbacks = HomeCallbacks(
        HomeClickHandler(this, 6), null, null, HomeClickHandler(this, 7), HomeClickHandler(this, 8),
        HomeClickHandler(this, 9), null, HomeClickHandler(this, 10), HomeClickHandler(this, 11), null,
        null, null, null, null, HomeClickHandler(this, 1), HomeClickHandler(this, 2), null,
        HomeClickHandler(this, 3), HomeClickHandler(this, 4), HomeClickHandler(this, 5),
        // Defaults for the featured watch and reminder clicks, the card icon, signup, series,
        // series info, character, photo gallery and go-to-shorts callbacks.
        2 or 4 or 64 or 512 or 1024 or 2048 or 4096 or 8192 or 65536
    )
    val adapter = FeedAdapter(requireContext(), ArrayList<Any?>(rows), callbacks)
    feedAdapter = adapter
    binding.secondList.apply {
        // Once per list, as the home list's first set-up does: rows' videos pause and resume as
        // they leave and join the window.
        if (layoutManager == null) addOnChildAttachStateChangeListener(VideoPlaybackAttachListener())
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }
    // A refresh that asked to keep the position puts the list back where it was.
    if (getViewModel().hasPendingRefresh) {
        getViewModel().hasPendingRefresh = false
        listState?.let { binding.secondList.layoutManager?.onRestoreInstanceState(it) }
    }
}

/** The page's shelves: each control with a data source, its contents as cards. */
private fun DataUiModel.toHomeRows(fallback: HomeSection): List<Any> =
    superContent?.template?.regions.orEmpty().filterIsInstance<RegionUiModel>()
        .flatMap { it.controls.orEmpty().filterIsInstance<ControlUiModel>() }
        .mapNotNull { it.dataSource?.let { source -> source.toShortList(this) ?: source.toShelf(fallback) } }

/**
 * A "D-short" shelf is a row of short cards (FeedAdapter's ShortListView), whose tap opens the shorts
 * pager (HomeClickHandler 11) on that short: its position is its place among the page's contents, as
 * the pager lists them (ContentListFetcher).
 */
private fun DataSourceUiModel.toShortList(page: DataUiModel): ShortListViewData? {
    if (name != HomeSection.SHORTS.value) return null
    val pageContents = pageContents(page)
    val shorts = contents.orEmpty().filterIsInstance<ContentUiModel2>().map { content ->
        ShortViewData(
            id = content.id.orEmpty(), url = content.url, imageUrl = content.files?.getFirstImageUrl().orEmpty(),
            videoSourceData = null, title = content.title.orEmpty(), position = pageContents.indexOf(content)
        )
    }
    return ShortListViewData(id = id ?: ixName.orEmpty(), items = ArrayList<Any?>(shorts))
}

private fun DataSourceUiModel.toShelf(fallback: HomeSection): HorizontalItemListViewData<ImageWithInfoViewData> {
    val section = HomeSection.values().firstOrNull { it.value == name } ?: fallback
    val cards = contents.orEmpty().filterIsInstance<ContentUiModel2>().map { content ->
        ImageWithInfoViewData(
            id = content.id.orEmpty(),
            imageUrl = content.files?.getFirstImageUrl().orEmpty(),
            title = content.title,
            description = content.description,
            chapterNo = content.chapterNo,
            selfPath = content.selfPath,
            url = content.url,
            parentViewType = section,
            data = content,
        )
    }
    return HorizontalItemListViewData(id = id ?: ixName.orEmpty(), title = name, items = cards, viewType = section)
}
