/*
 * Loads Quran surah and juz data from the repository into LiveData, builds searchable display
 * lists flagged against a saved list kept in preferences, and assembles the verses shown on each
 * page. Each fetch first posts a loading Resource, then replaces it with the repository result
 * inside viewModelScope. filterSurah and filterJuz work only on the lists that getSurahList and
 * getJuzList have already loaded. Page loading shares surahCache, so a surah that spans several
 * pages is fetched once, and it records each page's state in one map that observers read.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import a.AppUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.model.JuzListModel
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import com.lorlemex.norlavik.namazmodule.model.QuranItemType
import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel
import com.lorlemex.norlavik.namazmodule.model.SurahModel
import com.lorlemex.norlavik.namazmodule.model.getJuzDesc
import com.lorlemex.norlavik.namazmodule.model.getJuzName
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider
import com.lorlemex.norlavik.namazmodule.view.base.withoutCircumflex
import com.lorlemex.norlavik.namazmodule.view.quran.QuranPageData
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class QuranViewModel(private val repository: ApiInterface , private val resourceProvider: ResourceProvider) : ViewModel() {

    private val _surahList = MutableLiveData<Resource<List<SurahModel>>>()
    private val _surah = MutableLiveData<Resource<SurahModel>>()
    private val _juz = MutableLiveData<Resource<JuzListModel>>()


    private val _filteredSurahList = MutableLiveData<List<QuranItemModel>?>()
    val filteredSurahList: LiveData<List<QuranItemModel>?> get() = _filteredSurahList

    /**
     * The loading value is posted before the coroutine starts, so observers see it at once. If
     * calls overlap, the result that finishes last overwrites the others.
     */
    fun getJuz(juz: Int) {
        _juz.value = Resource.loading(null)
        viewModelScope.launch {
            val result = repository.getJuz(juz)
            _juz.value = result
        }
    }

    fun getSurah(surahId: Int) {
        _surah.value = Resource.loading(null)
        viewModelScope.launch {
            val result = repository.getSurah(surahId)
            _surah.value = result
        }
    }

    fun getSurahList() {
        _surahList.value = Resource.loading(null)
        viewModelScope.launch {
            val result = repository.getSurahList()
            _surahList.value = result
        }
    }
    private val _juzList = MutableLiveData<Resource<List<JuzListModel>>>()

    fun getJuzList() {
        _juzList.value = Resource.loading(null)
        viewModelScope.launch {
            val result = repository.getJuzList()
            _juzList.value = result
        }
    }


    val surahListLiveData: LiveData<Resource<List<SurahModel>>> get() = _surahList
    val juzListLiveData: LiveData<Resource<List<JuzListModel>>> get() = _juzList

    val juz : LiveData<Resource<JuzListModel>> get()= _juz
    val surah: LiveData<Resource<SurahModel>> get() = _surah
    fun filterSurah(query: String) {
        // The saved list is read from the "quran_item_list" preference. A missing or empty value,
        // or any parse exception, gives an empty list, and then no surah is marked saved.
        val json = AppUtils.prefs.getString("quran_item_list", "")

        val existingList: ArrayList<QuranItemModel> = if (!json.isNullOrEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<QuranItemModel>>() {}.type
            try {
                val list = gson.fromJson<ArrayList<QuranItemModel>>(json, type) ?: ArrayList()
                // Items may come back as maps; re-parse them into models
                if (list.isNotEmpty() && (list[0] as Any?) is Map<*, *>) {
                     val reparsedList = ArrayList<QuranItemModel>()
                     for (item in list) {
                         reparsedList.add(gson.fromJson(gson.toJsonTree(item), QuranItemModel::class.java))
                     }
                     reparsedList
                } else {
                    list
                }
            } catch (e: Exception) {
                ArrayList()
            }
        } else {
            ArrayList()
        }

        // This reads whatever _surahList holds now. Before getSurahList has produced data, surahs
        // is null and filtered becomes null, and that null is what gets posted.
        val surahs = _surahList.value?.data
        // The query and each name both pass through withoutCircumflex so they are compared in the
        // same form, ignoring case. An empty query matches every surah, because contains("") is
        // true.
        val normalizedQuery = query.withoutCircumflex()
        val filtered = surahs?.filter { surah ->
            val suraName = surah.getSuraName(resourceProvider).withoutCircumflex()
            suraName.contains(normalizedQuery, ignoreCase = true)
        }?.map { surah ->
            QuranItemModel(
                title = surah.getSuraName(resourceProvider),
                desc = surah.getSuraDesc(resourceProvider),
                id = surah.id,
                type = QuranItemType.SURAH,
                saved = existingList.any { it.id == surah.id && it.type == QuranItemType.SURAH },
                totalVerses = surah.totalVerses
            )
        }

        _filteredSurahList.value = filtered
    }

    private val _filteredJuzList = MutableLiveData<List<QuranItemModel>?>()
    val filteredJuzList: LiveData<List<QuranItemModel>?> get() = _filteredJuzList

    fun filterJuz(query: String) {
        val json = AppUtils.prefs.getString("quran_item_list", "")

        val existingList: ArrayList<QuranItemModel> = if (!json.isNullOrEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<QuranItemModel>>() {}.type
            try {
                val list = gson.fromJson<ArrayList<QuranItemModel>>(json, type) ?: ArrayList()
                // Items may come back as maps; re-parse them into models
                if (list.isNotEmpty() && (list[0] as Any?) is Map<*, *>) {
                     val reparsedList = ArrayList<QuranItemModel>()
                     for (item in list) {
                         reparsedList.add(gson.fromJson(gson.toJsonTree(item), QuranItemModel::class.java))
                     }
                     reparsedList
                } else {
                    list
                }
            } catch (e: Exception) {
                ArrayList()
            }
        } else {
            ArrayList()
        }

        // Unlike filterSurah, juz names are matched only case-insensitively, without
        // withoutCircumflex, so the query is used as typed.
        val juzs = _juzList.value?.data

        _filteredJuzList.value = juzs?.filter {
            it.getJuzName(resourceProvider = resourceProvider).contains(query, ignoreCase = true)
        }?.map { juz ->
            QuranItemModel(
                title = juz.getJuzName(resourceProvider = resourceProvider),
                desc = juz.getJuzDesc(resourceProvider = resourceProvider),
                id = juz.id,
                type = QuranItemType.JUZ,
                saved = existingList.any { it.id == juz.id && it.type == QuranItemType.JUZ },
                totalVerses = juz.totalVerses
            )
        }
    }


    // Cache to avoid refetching Surahs
    private val surahCache = ConcurrentHashMap<Int, SurahModel>()

    // Observe complete state of pages: Page -> Resource<List<QuranVerseModel>?>
    private val _pagesMap = MutableLiveData<Map<Int, Resource<List<QuranVerseModel>?>>>(emptyMap())
    val pagesMap: LiveData<Map<Int, Resource<List<QuranVerseModel>?>>> get() = _pagesMap

    /**
     * Copies the current map rather than mutating it, so each update hands observers a new map.
     * The value is set at once on the main thread, so reading _pagesMap.value right after shows
     * this entry.
     */
    private fun updatePageStatus(pageNumber: Int, resource: Resource<List<QuranVerseModel>?>) {
        // orEmpty covers a null value, so the first update starts from an empty map.
        val currentMap = _pagesMap.value.orEmpty().toMutableMap()
        currentMap[pageNumber] = resource
        _pagesMap.value = currentMap
    }

    fun getVersesForPage(pageNumber: Int) {
        // A page that is already loaded or still loading is skipped. A page with an ERROR status,
        // or no entry, is requested again.
        val currentStatus = _pagesMap.value?.get(pageNumber)?.status
        if (currentStatus == Status.SUCCESS || currentStatus == Status.LOADING) return

        // Page numbers missing from QuranPageData.pages return here without adding any entry to
        // the map.
        val pageData = QuranPageData.pages.find { it.pageNumber == pageNumber } ?: return

        // Loading is recorded before launch, so a repeated call that comes before the fetch ends
        // stops at the status check above.
        updatePageStatus(pageNumber, Resource.loading(null))

        viewModelScope.launch {
            val fullVersesList = mutableListOf<QuranVerseModel>()
            try {
                // Only a failure on the start surah ends the page with an error. Middle or end
                // surahs that fail to load are skipped, and the page still succeeds without their
                // verses.
                val startSurah = fetchSurahInternal(pageData.startSurahId)
                if (startSurah == null) {
                    updatePageStatus(pageNumber, Resource.error("Sayfa verisi alınamadı", null))
                    return@launch
                }

                val startVerses = startSurah.verses ?: emptyList()

                // On a single-surah page both bounds apply. For example, start verse 6 and end
                // verse 16 keep the verses whose surahIndex is 6 through 16, inclusive.
                if (pageData.startSurahId == pageData.endSurahId) {
                    fullVersesList.addAll(startVerses.filter {
                        it.surahIndex >= pageData.startVerseIndex && it.surahIndex <= pageData.endVerseIndex
                    })
                } else {
                    // On a page that spans surahs, e.g. start surah 1 from verse 5 to end surah 3
                    // up to verse 4, this keeps surah 1 from verse 5, all of surah 2, and surah 3
                    // up to verse 4.
                    fullVersesList.addAll(startVerses.filter { it.surahIndex >= pageData.startVerseIndex })

                    // The range with until leaves out endSurahId, which is handled below. When
                    // endSurahId is startSurahId + 1 the loop does not run.
                    for (i in (pageData.startSurahId + 1) until pageData.endSurahId) {
                        fetchSurahInternal(i)?.verses?.let { fullVersesList.addAll(it) }
                    }

                    fetchSurahInternal(pageData.endSurahId)?.verses?.let { endVerses ->
                        fullVersesList.addAll(endVerses.filter { it.surahIndex <= pageData.endVerseIndex })
                    }
                }

                // The list may be partial if a later surah failed, but the status is still
                // SUCCESS, so this page will not be requested again.
                updatePageStatus(pageNumber, Resource.success(fullVersesList))

            } catch (e: Exception) {
                // When the exception has no localized message, the fixed fallback text is used.
                updatePageStatus(pageNumber, Resource.error(e.localizedMessage ?: "Hata", null))
            }
        }
    }

    /**
     * Returns a cached surah if one exists. Otherwise it asks the repository and returns null on
     * any non-success or null data.
     */
    private suspend fun fetchSurahInternal(surahId: Int): SurahModel? {
        // Only successful results are cached, so a failed surah is requested again next time. Two
        // pages loading at once may both fetch the same surah; the later write simply replaces the
        // earlier one.
        if (surahCache.containsKey(surahId)) return surahCache[surahId]

        val result = repository.getSurah(surahId)
        if (result.status == Status.SUCCESS && result.data != null) {
            surahCache[surahId] = result.data
            return result.data
        }
        return null
    }
}
