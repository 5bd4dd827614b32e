/*
 * Drives a home feed screen: it reads its content category from the "data" argument and collects
 * the view model state while the view lives. Success states go through handleEvent into
 * applyListChanges on the dual-recycler binding. Rows live in feedAdapter's source list, and each
 * section's row adapter is kept in feedAdapter.adapters. getSectionRow finds a section's row
 * adapter, showEmptyPlaceholder swaps a row for a NoContentViewData at the same index, and
 * replaceEmptyPlaceholder swaps it back. Clicks on featured items go to a deeplink, a typed
 * handler or the video player. onDestroyView clears feedAdapter, so every row helper checks it for
 * null first.
 */
package app.feed2

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.v_2
import app.ads.AdRequestTracker
import app.analytics2.DeeplinkNavigationHelper
import app.binding.DualRecyclerBinding
import app.core2.DeviceIdentity
import app.core2.MainNavigationAction
import app.galvanix.feed.FeedAdapter as GalvaNixFeedAdapter
import app.feed.FeedAdapter
import app.fragment.base.HiltBaseFragment
import app.lookup.HomeSection
import app.model2.ContentViewUiModel
import app.model2.ResultUiModel
import app.model2.IdleState
import app.model2.LoadErrorState
import app.model2.LoadSuccessState as SuccessState
import app.prefs.PreferencesStorage
import app.sections.ListFilter
import app.series.SeriesDetailFragmentData
import app.videoplayer.CoroutineUtils
import app.videoplayer.VideoPlayerFragmentData
import com.bumptech.glide.c_2
import com.google.android.material.datepicker.e_2
import javax.inject.Inject
import selsano.view.R
import selsano.view.common.components.feature.FeatureCallbackDispatcher
import selsano.view.common.components.feature.FeaturedShowViewData
import selsano.view.common.components.feature.HorizontalItemListViewData
import selsano.view.common.components.feature.NoContentViewData
import selsano.view.common.components.feature.NotificationSettingsBottomSheet
import selsano.view.common.components.feature.UrlProvider
import selsano.view.features.applications.presentation.util.ApplicationActionManager
import selsano.view.utils.extensions.findNavController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import androidx.core.os.bundleOf
import app.content.ListType
import app.model2.ContentUiModel2
import app.shorts.GalvaNixFragmentData
import selsano.view.common.components.feature.AppScreen
import selsano.view.common.components.feature.SourcePage

class HomeFragment2 : HiltBaseFragment<ViewBinding>(11) {

    /**
     * Given the nav controller again in every onViewCreated.
     */
    @Inject lateinit var applicationActionManager: ApplicationActionManager
    @Inject lateinit var analyticsHelper: v_2
    @Inject lateinit var deviceIdentity: DeviceIdentity
    @Inject lateinit var preferencesStorage: PreferencesStorage

    /**
     * Read from the "data" parcelable in onCreate. When it or its contentType is null, refreshHome
     * returns without loading, onItemClicked never picks the shorts-category case, and
     * handleShortsCategory falls back to ContentType.ALL.
     */
    var args: ContentFragmentData? = null

    /**
     * The getter is renamed on the JVM because a property named viewModel would otherwise compile
     * to getViewModel(), which clashes with the overridden getViewModel() below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: ContentViewModel by viewModels()

    /**
     * Set to null in onDestroyView, so each reader in this class null-checks it or returns when it
     * is missing.
     */
    var feedAdapter: FeedAdapter? = null
    var restoreFlag = false
    /**
     * Layout manager state of secondList, captured each time the fragment pauses.
     */
    var listState: Parcelable? = null
    var contentItems = ArrayList<Any?>()

    var primaryCallback: (Any?) -> Any? = FeatureCallbackDispatcher(11)
    var secondaryCallback: (Any?) -> Any? = FeatureCallbackDispatcher(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Must run before refreshHome, which needs args.contentType to load anything.
            args = it.getParcelable("data")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is unused; the call only touches the lazy viewModels() delegate, so the view
        // model exists before its state is collected.
        getViewModel()
        collectInViewLifecycle(viewModel.state, HomeClickHandler(this, 0))

        applicationActionManager.setNavController(findNavController())
        (binding as DualRecyclerBinding?)?.run {
            // Lets secondList keep up to 100 off-screen item views for reuse without rebinding.
            secondList.setItemViewCacheSize(100)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedAdapter = null
        // AdRequestTracker.cache belongs to a shared object, so clearing it here affects every
        // user of the tracker, not only this screen.
        AdRequestTracker.cache.clear()
        // Marks the page as left. The cast throws ClassCastException if the state holds any type
        // other than PageState.
        viewModel.mutableState.update {
            (it as PageState).copy(pageState = ContentViewModel.ViewState.LEAVED_PAGE)
        }
    }

    override fun onPause() {
        super.onPause()
        (binding as DualRecyclerBinding?)?.let { rv ->
            listState = rv.secondList.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Returns early when the fragment is detached or has no view, because binding and
     * viewLifecycleOwner need a live view.
     */
    fun restoreScrollPosition() {
        if (!isAdded || view == null) return

        (binding as DualRecyclerBinding?)?.let { rv ->
            val savedState = rv.secondList.layoutManager?.onSaveInstanceState()

            // The position snapshot above is taken before handleEvent re-runs with the view
            // model's current content state.
            val pageState =
                (getViewModel().state.value as PageState).contentDataApiState
            handleEvent(pageState)

            // post defers the restore until after this call returns. applyListChanges runs in a
            // launched coroutine, so the code does not order the two.
            rv.secondList.post(
                RestoreScrollRunnable(
                    this,
                    rv,
                    savedState,
                    0
                )
            )
        }
    }

    /**
     * Returns at once when args.contentType is missing. With a stored token, the view model's own
     * refresh runs with the inverse of isUserUpdate. Without a token, ContentLoadCoroutine runs in
     * viewModelScope, so it keeps running if the view is destroyed.
     */
    fun refreshHome(isUserUpdate: Boolean, fromPositionRestore: Boolean) {
        val category = args?.contentType ?: return
        val viewModel = getViewModel()
        viewModel.selectedType = category
        viewModel.providerId = args?.metaKey
        viewModel.hasPendingRefresh = fromPositionRestore

        if (viewModel.preferencesStorage.hasToken()) {
            viewModel.refreshContent("HomeFragment", !isUserUpdate)
            return
        }
        viewModel.viewModelScope.launch {
            ContentLoadCoroutine(category, viewModel, fromPositionRestore, isUserUpdate).load()
        }
    }

    override fun getViewModel(): ContentViewModel {
        return viewModel
    }

    /**
     * Only SuccessState changes the list, and applyListChanges runs in the view lifecycle scope,
     * so it is cancelled with the view. IdleState is ignored and LoadErrorState shows its error
     * message. Any other CoroutineUtils subtype falls through with no effect.
     */
    fun handleEvent(state: CoroutineUtils) {
        when (state) {
            is SuccessState -> {
                val homeData = state.data
                (binding as DualRecyclerBinding?)
                    ?.let { rv ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            applyListChanges(rv, homeData)
                        }
                    }
            }

            is IdleState -> {
            }

            is LoadErrorState -> {
                showErrorMessage(state.error.message)
            }
        }
    }

    /**
     * There are two routes. When c_2.u passes for the deeplink url, a non-null url opens as a
     * deeplink and a null url does nothing. Otherwise the item's data must be a ContentViewUiModel
     * with content, or the click is dropped.
     */
    fun onItemClicked(
        selectedContent: FeaturedShowViewData
    ) {
        if (c_2.u(selectedContent.deeplinkUrl)) {
            val activity = requireMainActivity()
            val uri: String? = selectedContent.deeplinkUrl
            if (uri != null) {
                val helper = activity.firebaseAnalyticsHelper
                // Only the first deeplink click installs the analytics helper on the shared
                // DeeplinkNavigationHelper; later clicks keep it.
                if (DeeplinkNavigationHelper.analytics == null) {
                    DeeplinkNavigationHelper.analytics = helper
                }
                DeeplinkNavigationHelper.openDeeplink(
                    uri = Uri.parse(uri),
                    activity = activity,
                    isFinishedCallback = { MainNavigationAction(activity, 1).invoke() }
                )
                return
            }
        } else {
            val activeContent = (selectedContent.data as? ContentViewUiModel)
                ?.content
                ?: return

            val recommendedTypes = listOf(
                ContentType.GALVANIX_ALL,
                ContentType.GALVANIX_CATEGORIES
            )

            // Checks run in order and the first match wins. On a GALVANIX_ALL or
            // GALVANIX_CATEGORIES page every item, even an Article, goes to handleShortsCategory.
            // Otherwise customType "Shorts" is checked before contentType, and anything unmatched
            // falls back to openExternalUrl.
            val action = when {
                args?.contentType in recommendedTypes -> {
                    ::handleShortsCategory
                }
                activeContent.customType == "Shorts" -> {
                    ::handleShorts
                }
                activeContent.contentType == "Article" -> {
                    ::handleArticle
                }
                activeContent.contentType == "PhotoGallery" -> {
                    ::handlePhotoGallery
                }
                else -> null
            }

            if (action != null) {
                action(selectedContent, activeContent)
            } else {
                openExternalUrl(selectedContent)
            }
        }
    }

    /**
     * A null or empty url passes a not-found message to e_2.z and returns. Otherwise the url opens
     * in the video player with fromPage "Home".
     */
    fun openExternalUrl(item: UrlProvider) {
        if (item.url.isNullOrEmpty()) {
            val context = requireContext()
            e_2.z(context, "Content url not found!")
            return
        }

        requireMainActivity().launchFragment(
            VideoPlayerFragmentData(url = item.url ?: "", fromPage = "Home")
        )
    }

    fun navigateToSeriesDetail(seriesUrl: String) {
        val bundle = Bundle().apply {
            putParcelable("data", SeriesDetailFragmentData(seriesUrl, false))
        }

        val navController = findNavController()
        val currentDestinationId = navController.currentBackStackEntry?.destination?.id

        // The homeFragment action is used only while homeFragment is the current destination. From
        // anywhere else the seriesDetailFragment destination id is used directly, because that
        // action would not resolve there.
        when (currentDestinationId) {
            R.id.homeFragment -> {
                navController.navigate(
                    R.id.action_homeFragment_to_seriesDetailFragment,
                    bundle
                )
            }
            else -> {
                navController.navigate(R.id.seriesDetailFragment, bundle)
            }
        }
    }

    /**
     * SAVED and SAVED_GALVANIX both map to WATCH_LATER, so they share one row. Returns null when
     * there is no adapter or the section is not a GalvaNixFeedAdapter.
     */
    fun getSectionRow(section: ListFilter): GalvaNixFeedAdapter? {
        // A when used as a value with no else must cover every ListFilter, so any new filter fails
        // to compile until it is mapped here.
        val sectionId: HomeSection = when (section) {
            ListFilter.FOLLOWS -> HomeSection.MY_FOLLOWINGS
            ListFilter.SAVED -> HomeSection.WATCH_LATER
            ListFilter.REMAINING -> HomeSection.CONTINUE_WATCHING
            ListFilter.FOLLOWS_GALVANIX -> HomeSection.GALVANIX_MY_FOLLOWINGS
            ListFilter.SAVED_GALVANIX -> HomeSection.WATCH_LATER
            ListFilter.REMAINING_GALVANIX -> HomeSection.GALVANIX_CONTINUE_WATCHING
        }

        // The feed adapter keeps each bound row's adapter keyed by the row's section.
        val adapterObj = (feedAdapter?.adapters as LinkedHashMap<*, *>?)?.get(sectionId) as? GalvaNixFeedAdapter
        return adapterObj
    }

    /**
     * Shows the empty-state placeholder for a section whose list in userLists is empty; a
     * non-empty list leaves the row alone. Galvanix lists are read through getContent and the
     * others through their named lists. SAVED_GALVANIX uses the WATCH_LATER section, as in
     * getSectionRow.
     */
    fun checkEmptySection(section: ListFilter) {
        when (section) {
            ListFilter.FOLLOWS -> {
                if (getViewModel().userLists.followList.objects.isEmpty()) {
                    showEmptyPlaceholder(HomeSection.MY_FOLLOWINGS)
                }
            }
            ListFilter.FOLLOWS_GALVANIX -> {
                if (getViewModel().userLists.getContent(ListFilter.FOLLOWS_GALVANIX).objects.isEmpty()) {
                    showEmptyPlaceholder(HomeSection.GALVANIX_MY_FOLLOWINGS)
                }
            }
            ListFilter.SAVED -> {
                if (getViewModel().userLists.savedList.objects.isEmpty()) {
                    showEmptyPlaceholder(HomeSection.WATCH_LATER)
                }
            }
            ListFilter.SAVED_GALVANIX -> {
                if (getViewModel().userLists.getContent(ListFilter.SAVED_GALVANIX).objects.isEmpty()) {
                    showEmptyPlaceholder(HomeSection.WATCH_LATER)
                }
            }
            ListFilter.REMAINING -> {
                if (getViewModel().userLists.remainingList.objects.isEmpty()) {
                    showEmptyPlaceholder(HomeSection.CONTINUE_WATCHING)
                }
            }
            ListFilter.REMAINING_GALVANIX -> {
                if (getViewModel().userLists.getContent(ListFilter.REMAINING_GALVANIX).objects.isEmpty()) {
                    showEmptyPlaceholder(HomeSection.GALVANIX_CONTINUE_WATCHING)
                }
            }
        }
    }

    /**
     * Appends one shelf only when launchData is given, getShelf returns a result and the section's
     * row adapter exists; otherwise nothing changes. For example, a row holding 3 items gets the
     * shelf at index 3, followed by notifyItemInserted(3).
     */
    internal suspend fun loadSectionRow(
        section: ListFilter,
        launchData: ResultUiModel?
    ) {
        val component = getSectionRow(section)
        val resultData = if (launchData != null) {
            getViewModel().getShelf(
                launchData,
                section
            )
        } else {
            null
        }
        if (resultData != null && component != null) {
            // The row's section list is the list its adapter shows.
            val row = component.state
            (row.items as MutableList<Any?>).add(resultData)
            component.notifyItemInserted(row.items.size - 1)
        }
    }

    fun showNotificationSettings() {
        NotificationSettingsBottomSheet(ContentMenuAction(this, 3)).show(
            parentFragmentManager, "NotificationSettingsBottomSheet"
        )
    }

    /**
     * Swaps the section's HorizontalItemListViewData row for a NoContentViewData at the same
     * index, by a remove and then an insert, so the other rows keep their positions. Does nothing
     * when there is no adapter, the source is not an ArrayList or no row matches (index -1). A
     * second call for the same section finds no row, because the placeholder's viewType is a
     * NO_CONTENT_DATA value.
     */
    fun showEmptyPlaceholder(type: HomeSection) {
        val adapter = feedAdapter ?: return
        val sourceList = adapter.source as? ArrayList<*> ?: return
        val placeholderIndex = sourceList.indexOfFirst { item ->
            item is HorizontalItemListViewData<*> && item.viewType == type
        }

        if (feedAdapter != null) {
            if (placeholderIndex >= 0) {
                val list = feedAdapter?.source as ArrayList<Any?>
                list.removeAt(placeholderIndex)
                (feedAdapter as FeedAdapter).notifyItemRemoved(placeholderIndex)

                // Continue-watching, watch-later and followings sections, Galvanix or not, each
                // get their matching placeholder. Any other type throws IllegalArgumentException.
                val msgType = when (type) {
                    HomeSection.CONTINUE_WATCHING,
                    HomeSection.GALVANIX_CONTINUE_WATCHING -> {
                        NoContentViewData(
                            id = HomeSection.NO_CONTENT_DATA_CONTINUE_WATCHING.value,
                            title = null,
                            messageId = R.string.no_content_continue_watching_warning_message,
                            noContentRes = R.drawable.ic_no_content_continue_watching,
                            viewType = HomeSection.NO_CONTENT_DATA_CONTINUE_WATCHING
                        )
                    }

                    HomeSection.WATCH_LATER,
                    HomeSection.GALVANIX_WATCH_LATER -> {
                        NoContentViewData(
                            id = "",
                            title = null,
                            messageId = R.string.no_content_watch_later_warning_message,
                            noContentRes = R.drawable.ic_no_content_watch_later,
                            viewType = HomeSection.NO_CONTENT_DATA_WATCH_LATER
                        )
                    }

                    HomeSection.MY_FOLLOWINGS,
                    HomeSection.GALVANIX_MY_FOLLOWINGS -> {
                        NoContentViewData(
                            id = HomeSection.NO_CONTENT_DATA_MY_FOLLOWINGS.value,
                            title = null,
                            messageId = R.string.no_content_followings_warning_message,
                            noContentRes = R.drawable.ic_no_content_followings,
                            viewType = HomeSection.NO_CONTENT_DATA_MY_FOLLOWINGS
                        )
                    }

                    else -> {
                        throw IllegalArgumentException("Unsupported view type: $type")
                    }
                }

                list.add(placeholderIndex, msgType)
                feedAdapter?.notifyItemInserted(placeholderIndex)
            }
        }
    }

    /**
     * Reverses showEmptyPlaceholder. It looks for a NoContentViewData whose viewType equals type,
     * so callers pass a NO_CONTENT_DATA section, and puts replacement at that same index. Nothing
     * changes when the adapter, an ArrayList source or the placeholder is missing.
     */
    internal fun replaceEmptyPlaceholder(type: HomeSection, replacement: HorizontalItemListViewData<*>) {
        val adapter = feedAdapter
        val sourceList = adapter?.source as? ArrayList<*>

        val index =
            if (adapter != null && sourceList != null) {
                sourceList.indexOfFirst {
                    it is NoContentViewData && it.viewType == type
                }
            } else {
                -1
            }

        if (index >= 0) {
            feedAdapter?.let {
                val list = it.source as ArrayList<Any?>
                list.removeAt(index)
                it.notifyItemRemoved(index)
            }

            feedAdapter?.let {
                val list = it.source as ArrayList<Any?>
                list.add(index, replacement)
                it.notifyItemInserted(index)
            }
        }
    }

    /** A featured item on a shorts category page opens the shorts page of that category. */
    @Suppress("UNUSED_PARAMETER")
    fun handleShortsCategory(selectedContent: FeaturedShowViewData, content: ContentUiModel2) {
        // The page's category url goes into the source page (ContentType.ALL's url when args are
        // missing), and the shorts screen opens on the LATEST list.
        val sourcePage = SourcePage(AppScreen.HOME_PAGE, (args?.contentType ?: ContentType.ALL).url, 0)
        findNavController().navigate(
            R.id.action_homeFragment_to_GalvaNixFragment,
            bundleOf("data" to GalvaNixFragmentData(sourcePage, false, ListType.LATEST))
        )
    }

    /** A featured short opens the shorts player at its chapter (1 when it has none). */
    @Suppress("UNUSED_PARAMETER")
    fun handleShorts(selectedContent: FeaturedShowViewData, content: ContentUiModel2) {
        mainActivity.openGalvaNix(content.chapterNo ?: 1, content.selfPath, false)
    }

    /** A featured article opens the news detail of its url. */
    fun handleArticle(selectedContent: FeaturedShowViewData, content: ContentUiModel2) {
        // The content's own url is preferred; the featured item's url is used only when that one
        // is null.
        findNavController().navigate(R.id.newsDetailFragment, bundleOf("url" to (content.url ?: selectedContent.url)))
    }

    /** A featured photo gallery opens the gallery detail of its url. */
    fun handlePhotoGallery(selectedContent: FeaturedShowViewData, content: ContentUiModel2) {
        // Uses the same url precedence as handleArticle.
        findNavController().navigate(R.id.photoGalleryDetailFragment, bundleOf("url" to (content.url ?: selectedContent.url)))
    }
}
