package selsano.view.features.discover.presentation

import ads.AdCategory
import ads.AdPlacement
import app.sections.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.v_2
import app.content.ListType
import app.content.SearchCategory
import app.content.SortOption
import a.AppUtils
import app.uimodel2.ConfigEmpty
import app.data.DataRepository
import app.compat.DelegatingHandler
import app.analytics.TypedHolder
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.common.components.feature.DropDownData
import selsano.view.common.components.feature.Follow
import selsano.view.common.components.feature.HeaderData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import selsano.view.features.discover.data.dto.response.DiscoverResponseDto
import app.search.SuccessUiModel
import app.search.EmptyCommand
import app.search.ErrorState
import app.search.InitialState
import result.ApiResult
import result.Failure
import result.Success
import app.prefs.PreferencesStorage
import app.callbacks.AppLogger
import app.callbacks.SavedState
import app.feed2.BaseContentViewModel
import app.feed2.ContentActionCoroutine

class DiscoverViewModel
constructor(
    internal val configurationSource: DelegatingHandler,
    prefs: PreferencesStorage,
    private val api: SavedState,
    database: TypedHolder,
    repository: v_2,
    dbVoucher: SavedState,
    internal val searchSource: AppLogger,
    analyticsTracker: AnalyticsTracker,
) : BaseContentViewModel(repository, database, prefs, analyticsTracker, dbVoucher) {

    // A getter reads sortFlow on each access. A plain initializer here would run before sortFlow
    // is assigned and capture null.
    override fun getState(): MutableStateFlow<*> = sortFlow
    private val sortFlow = MutableStateFlow<Any?>(null)

    fun setContentType(v: SearchCategory) {
        contentType = v
    }

    override fun onAddContentResult(result: AppUtils) {
        state.update { it.copy(event = DiscoverEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED, addContentApiState = result) }
    }

    override fun onRemoveContentResult(result: AppUtils) {
        state.update { it.copy(event = DiscoverEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, removeContentApiState = result) }

    }


    // Must be set before loadSeries or loadPrograms runs; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var screenName: String

    val sortOptions: List<DropDownData> = SortOption.entries.map { sortType ->
        DropDownData(sortType.sortedName, sortType.title)
    }


    val seriesLoading = MutableLiveData(false)
    val programsLoading = MutableLiveData(false)

    /** The series loading flag DiscoverSeriesFragment shows and clears once items are shown. */
    val loading: MutableLiveData<Boolean>
        get() = seriesLoading

    /** Emits when the genre or the sort changes, so the series grid goes back to the top. */
    val filterChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Index of the selected order in the order drop-down, null while none is chosen. */
    var sortOrder: Int? = null

    internal val state = MutableStateFlow(
        PageState(
            DiscoverEvent.INITIAL,
            ConfigEmpty,
            EmptyCommand,
            InitialState.INSTANCE,
            null,
            null,
            null,
            null,
            null
        )
    )
    val stateFlow = state.asStateFlow()

    private val seriesList = mutableListOf<Any?>()
    private val programsList = mutableListOf<Any?>()

    // Read once at construction, so signing in or out later does not change it.
    val guestMode = !prefs.hasToken()

    var seriesHasMore = false
    var programsHasMore = false

    var seriesSort = ""
        set(value) {
            if (field != value) {
                field = value
                filterChanged.tryEmit(Unit)
            }
        }
    var programsSort = ""

    var contentType: SearchCategory = SearchCategory.SERIES
        private set

    var selectedSortIndex: Int? = null

    private val pageSize = 15

    var searchText: String? = null

    var seriesOffset = 0
    var programsOffset = 0

    var seriesEndAppended = false
    var programsEndAppended = false

    var seriesInitialized = true
    var programsInitialized = true

    var programsEmpty = false
    var seriesEmpty = false

    var genreId: String? = null
        set(value) {
            if (field != value) {
                field = value
                filterChanged.tryEmit(Unit)
            }
        }

    enum class DiscoverEvent {
        INITIAL,
        DISCOVER_GENRE_RECEIVED,
        DISCOVER_SERIES_LATEST_RESPONSE_RECEIVED,
        DISCOVER_SERIES_ARCHIVE_RESPONSE_RECEIVED,
        DISCOVER_PROGRAMS_LATEST_RESPONSE_RECEIVED,
        DISCOVER_PROGRAMS_ARCHIVE_RESPONSE_RECEIVED,
        USER_FOLLOWED_CONTENTS_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        SEARCH_SERIES,
        SEARCH_PROGRAMS,
        EMPTY_STATE,
        LEAVED_PAGE,
        CLEAR_SEARCH_PROGRAMS,
        CLEAR_SEARCH_SERIES
    }

    override fun reloadContent(){
        refresh()
    }

    // Series and programs load one after another in a single coroutine; programs start only after
    // the series responses are handled. Both resets start from the first latest page. The reset
    // clears the archive too, so it is asked
    // again after the latest (forced past the loading flag the latest load set), as the series tab
    // waits for both lists.
    fun refresh() {
        viewModelScope.launch {
            loadSeries(true, ListType.LATEST)
            loadSeries(listType = ListType.ARCHIVE, isArchive = true, forceLoad = true)
            loadPrograms(true, ListType.LATEST)
        }
    }

    suspend fun loadSeries(
        reset: Boolean = false,
        listType: ListType,
        loadMore: Boolean = false,
        isArchive: Boolean = false,
        forceLoad:Boolean = false
    ) {
        // This reads as (loading && !forceLoad) || (seriesEmpty && !reset). forceLoad bypasses only
        // the in-flight check; a reset (a new genre or sort) loads again after an empty page.
        if (seriesLoading.value == true && !forceLoad || seriesEmpty && !reset) return
        seriesLoading.value = true

        val event = if (isArchive)
            DiscoverEvent.DISCOVER_SERIES_ARCHIVE_RESPONSE_RECEIVED
        else
            DiscoverEvent.DISCOVER_SERIES_LATEST_RESPONSE_RECEIVED



        // Reset comes before the loadMore step. With both set, the offset ends at 15, not 0.
        if (reset) {
            seriesOffset = 0
            seriesList.clear()
        }

        // For example, three loadMore calls starting from 0 request offsets 15, 30 and 45.
        if (loadMore) {
            seriesOffset += pageSize
        }

        // An empty sort value falls back to TITLE_ASC.
        val sort = seriesSort.ifEmpty {
            SortOption.TITLE_ASC.sortedName
        }

        val params = sortFlow
        val response = (api.value as DataRepository).fetchDiscover(
            params,
            false,
            SearchCategory.SERIES.type,
            listType.type,
            SearchCategory.SERIES.containerType.name,
            sort,
            genreId,
            seriesOffset,
            pageSize,
            screenName
        )
        handleResponse(response, event, isArchive, false, forceLoad)

    }

    /** First load of the genres and of the current tab's lists (latest and archive) for this screen. */
    fun loadContent(screenName: String, reset: Boolean) {
        this.screenName = screenName
        // The tab that asks now is loaded, even when another tab sets its type while the genres load.
        val category = contentType
        viewModelScope.launch {
            loadGenres(screenName)
            // A signed-in user's lists are asked first when no screen has them yet, so the cards show the follows.
            if (!guestMode && !filterState.followList.ready) ContentActionCoroutine(this@DiscoverViewModel, screenName, true, null).loadLists(this)
            loadInitialContent(reset, category)
        }
    }

    /** True once a programs page has been added to the list. */
    val isContentLoaded: Boolean
        get() = programsList.isNotEmpty()

    /** True once a series page has been added to the list (the series tab's isContentLoaded). */
    val isSeriesLoaded: Boolean
        get() = seriesList.isNotEmpty()

    /** A new programs sort (the drop-down hands its title, then its key): keeps the key and loads the programs again from the first page. */
    fun onProgramsSortSelected(title: String?, key: String?, position: Int?) {
        programsSort = key ?: ""
        viewModelScope.launch {
            loadPrograms(reset = true, listType = ListType.LATEST)
        }
    }

    /** Loads the next page of the latest programs. */
    fun viewMoreProgram() {
        viewModelScope.launch {
            loadPrograms(listType = ListType.LATEST, loadMore = true)
        }
    }

    /**
     * Search bar text of a tab: an empty text clears the search and shows the tab's list again,
     * any other text searches the tab's container type.
     */
    fun searchInCategory(text: String, category: SearchCategory) {
        contentType = category
        searchText = text
        viewModelScope.launch {
            if (text.isEmpty()) {
                val event = if (category == SearchCategory.PROGRAMS) DiscoverEvent.CLEAR_SEARCH_PROGRAMS else DiscoverEvent.CLEAR_SEARCH_SERIES
                val list = if (category == SearchCategory.SERIES) seriesList else programsList
                state.update { it.copy(event = event, getDiscover = SuccessUiModel(list.filterNotNull())) }
            } else {
                loadSearchResults(category.containerType.name)
            }
        }
    }

    /** Loads the next page of the latest series. */
    fun loadNextPageSeries(screenName: String) {
        this.screenName = screenName
        viewModelScope.launch {
            loadSeries(listType = ListType.LATEST, loadMore = true)
        }
    }

    suspend fun loadPrograms(
        reset: Boolean = false,
        listType: ListType,
        loadMore: Boolean = false,
        isArchive: Boolean = false,
        forceLoad: Boolean = false
    ) {
        val list = programsList
        // Same guard as loadSeries. programsEmpty stops further program loads, even forced
        // ones, until a reset.
        if (programsLoading.value == true && !forceLoad || programsEmpty && !reset) return
        programsLoading.value = true


        val event = if (isArchive)
            DiscoverEvent.DISCOVER_PROGRAMS_ARCHIVE_RESPONSE_RECEIVED
        else
            DiscoverEvent.DISCOVER_PROGRAMS_LATEST_RESPONSE_RECEIVED

        if (reset) {
            programsOffset = 0
            list.clear()
        }

        if (loadMore) {
            programsOffset += pageSize
        }

        val sort = programsSort.ifEmpty {
            SortOption.TITLE_ASC.sortedName
        }

        val params = sortFlow
        val response = (api.value as DataRepository).fetchDiscover(
            params,
            false,
            SearchCategory.PROGRAMS.type,
            listType.type,
            SearchCategory.PROGRAMS.containerType.name,
            sort,
            null,
            programsOffset,
            pageSize,
            screenName
        )
        handleResponse(response, event, isArchive, true, forceLoad)
    }



    // On Failure the list is left unchanged and only the error state is emitted. On Success with
    // null data the list is unchanged, but the current list is still emitted.
    private fun handleResponse(result: ApiResult<*>, event: DiscoverEvent, isArchive: Boolean, isPrograms : Boolean, forceLoad: Boolean) {
        when (result) {
            is Failure -> {
                state.update { it.copy(event = event, getDiscover = ErrorState(result.error)) }
            }
            is Success ->{
                val response = result.data as DiscoverResponseDto?
                val list = if(isPrograms) programsList else seriesList
                response?.let {

                    val res = it.data?.discover

                    val finalList = mutableListOf<Any>()

                    if (res != null) {
                        // The header is added even when res is empty, and then it picks the series
                        // title. It also counts toward finalList.size: 15 items plus a header make
                        // 16.
                        if (isArchive) {
                            // The header depends on the container of the first item
                            val isProgramArchive = res.firstOrNull()?.let { first ->
                                (first.contentType ?: "") == "programlar"
                            }
                            if (isProgramArchive == true) {
                                finalList.add(HeaderData("Ar\u015fiv Programlar\u0131"))
                            } else {
                                finalList.add(HeaderData("Ar\u015fiv Dizileri"))
                            }
                        }

                        res.forEach { item ->
                            val followed = item.id?.let { id -> filterState.followList.contains(id) } == true
                            // Items without a matching image get an empty URL. Any "0x0" in the
                            // poster URL becomes "300x0".
                            val poster = item.files?.find { image -> image.metaData?.section == "vr-poster" }
                            finalList.add(
                                DiscoverItemViewData(
                                    item.id ?: "",
                                    item.title ?: "",
                                    poster?.url?.replace("0x0", "300x0") ?: "",
                                    Follow(followed),
                                    item.url,
                                    {},
                                    { _, _ -> }
                                )
                            )
                        }
                    }
                    if(isPrograms){
                        // This is true when the page came back shorter than pageSize. For example,
                        // 9 items against a page size of 15 gives true.
                        programsHasMore = finalList.size < pageSize
                        // Forced archive pages go to the end. Forced latest pages are inserted at
                        // the front and keep their order.
                        if (forceLoad) {
                            if (isArchive) {
                                list.addAll(finalList)
                            } else {
                                list.addAll(0, finalList)
                            }
                        } else
                            // A next latest page goes before the archive header, with the latest ones.
                            list.addAll(list.indexOfFirst { it is HeaderData }.takeIf { it >= 0 } ?: list.size, finalList)


                        // Appends a closing ad once the last page has been reached
                        if (!programsEndAppended && programsHasMore && finalList.isNotEmpty() && !programsInitialized) {
                            programsEndAppended = true
                            list.add(AdPlacement.adUnit(AdPlacement.LAST, AdCategory.PROGRAMS).toViewData())
                        }

                    } else {
                        seriesHasMore = finalList.size < pageSize
                        if (forceLoad) {
                            if (isArchive) {
                                list.addAll(finalList)
                            } else {
                                list.addAll(0, finalList)
                            }
                        }
                        else
                            // A next latest page goes before the archive header, with the latest ones.
                            list.addAll(list.indexOfFirst { it is HeaderData }.takeIf { it >= 0 } ?: list.size, finalList)
                        if (!seriesEndAppended && seriesHasMore  && finalList.isNotEmpty() && !seriesInitialized) {
                            seriesEndAppended = true
                            list.add(AdPlacement.adUnit(AdPlacement.LAST, AdCategory.SERIES).toViewData())
                        }
                    }

                    // pageEmpty is true only when the server sent an item list with no entries. A
                    // null list leaves it false.
                    val pageEmpty = res?.isEmpty() == true
                    if(!forceLoad){
                        if(isPrograms) programsEmpty = pageEmpty else seriesEmpty = pageEmpty
                    }

                }
                state.update {
                    it.copy(
                        event = event,
                        getDiscover = SuccessUiModel(
                          list.filterNotNull()
                        )
                    )
                }
            }
        }
    }

    fun setEmptyState() {
        state.update { it.copy(event = DiscoverEvent.EMPTY_STATE) }
    }

    fun setLeavedPage() {
        state.update { it.copy(event = DiscoverEvent.LEAVED_PAGE) }
    }
}
