/*
 * Shows a searchable list of Quran items of one type, surah or juz, taken either from the view
 * model or from a saved list kept as JSON in preferences. For view-model lists, onViewCreated asks
 * the view model to load both lists and then observes only the type in use. Each load success
 * resets the filter to an empty query, and the filtered LiveData feeds the adapter. For saved
 * lists, the JSON is parsed again on every view creation and resume, and searching filters that
 * local copy. A tap on a row opens the verse screen through navigation.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import a.AppUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.databinding.FragmentSurahListBinding
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import com.lorlemex.norlavik.namazmodule.model.QuranItemType
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.withoutCircumflex
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel

// Surah Fragment
class SurahListFragment(
    var quranItemType: QuranItemType = QuranItemType.SURAH,
    var isSavedList: Boolean = false
) : BaseFragment() {

    private lateinit var binding: FragmentSurahListBinding
    private val viewModel: QuranViewModel by viewModels()
    private lateinit var surahAdapter: SurahListAdapter
    private lateinit var savedItemList: List<QuranItemModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring these here matters because a recreated fragment is built without constructor
        // arguments and so falls back to the SURAH and false defaults; a missing bundle keeps
        // whatever the fields already hold.
        quranItemType = savedInstanceState?.getString("quranItemType")?.let { QuranItemType.valueOf(it) } ?: quranItemType
        isSavedList = savedInstanceState?.getBoolean("isSavedList", isSavedList) ?: isSavedList
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("quranItemType", quranItemType.name)
        outState.putBoolean("isSavedList", isSavedList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurahListBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so the adapter and the text watcher already exist. Clearing a
     * non-empty search field fires that watcher with an empty query, and the branches below then
     * load the full list again.
     */
    override fun onResume() {
        super.onResume()
        binding.searchEditText.text?.clear()
        if (isSavedList) {
            val savedString = AppUtils.prefs.getString("quran_item_list", "")
            savedItemList = if (!savedString.isNullOrEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<QuranItemModel>>() {}.type
                try {
                    // Whether entries need converting is decided from the first element alone. Any
                    // exception while parsing or casting falls through to the empty list below.
                    val rawList: ArrayList<Any?> = gson.fromJson(savedString, type) ?: arrayListOf()
                    // Entries may come back as maps and need converting to models
                    if (rawList.isNotEmpty() && rawList[0] is Map<*, *>) {
                        rawList.mapTo(ArrayList<QuranItemModel>()) {
                            gson.fromJson(gson.toJson(it), QuranItemModel::class.java)
                        }
                    } else {
                        rawList as ArrayList<QuranItemModel>
                    }
                } catch (e: Exception) {
                    arrayListOf()
                }
            } else {
                arrayListOf<QuranItemModel>()
            }
            val currentJsonItem: QuranItemModel? = try {
                val gson = Gson()
                val json = AppUtils.prefs.getString("QURAN_ITEM", "")
                // A missing entry gives an empty string, and Gson returns null for that, so
                // currentJsonItem is null both when nothing is stored and when parsing fails.
                gson.fromJson(json, QuranItemModel::class.java)
            } catch (e: Exception) {
                null
            }
            currentJsonItem?.let {
                // The list is reloaded from prefs just above, so the current item is added once
                // per resume, not once more each time, and not when the list already holds it.
                // The onViewCreated load never includes it.
                if (savedItemList.none { item -> item.id == it.id && item.type == it.type }) {
                    savedItemList = savedItemList + it
                }
            }
            surahAdapter.submitList(savedItemList)
        } else {
            if (quranItemType == QuranItemType.SURAH) {
                // An empty query makes the view model emit its whole filtered list again, which
                // the observer set up in observeData passes to the adapter.
                viewModel.filterSurah("")
            }
            if (quranItemType == QuranItemType.JUZ) {
                viewModel.filterJuz("")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val savedString = AppUtils.prefs.getString("quran_item_list", "")
        savedItemList = if (!savedString.isNullOrEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<QuranItemModel>>() {}.type
            try {
                val rawList: ArrayList<Any?> = gson.fromJson(savedString, type) ?: arrayListOf()
                // Entries may come back as maps and need converting to models
                if (rawList.isNotEmpty() && rawList[0] is Map<*, *>) {
                    rawList.mapTo(ArrayList<QuranItemModel>()) {
                        gson.fromJson(gson.toJson(it), QuranItemModel::class.java)
                    }
                } else {
                    rawList as ArrayList<QuranItemModel>
                }
            } catch (e: Exception) {
                arrayListOf()
            }
        } else {
            arrayListOf<QuranItemModel>()
        }
        // Both lists are requested whatever quranItemType is, but observeData observes at most one
        // of them.
        viewModel.getSurahList()
        viewModel.getJuzList()
        // The first lambda opens the verse screen for a tapped row. The third lambda takes a list
        // from the adapter and makes it the new savedItemList, so later searches and resumes in
        // this view use that list until onResume parses the preferences again.
        surahAdapter = SurahListAdapter({ model ->
            navigateToVerse(model)
        }, isSavedList) { list -> savedItemList = list }
        if (isSavedList) {
            surahAdapter.submitList(savedItemList)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = surahAdapter
        // Only afterTextChanged does any work. It runs once per edit, including when onResume
        // clears the field.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                if (isSavedList) {
                    // Saved lists are filtered locally. The circumflex letters in the title and the
                    // query are folded to plain ones, so "Fâtiha" matches the query "fati". Items
                    // with a null title never match.
                    val query = p0.toString().withoutCircumflex()
                    surahAdapter.submitList(savedItemList.filter { item ->
                        item.title?.withoutCircumflex()?.contains(query, ignoreCase = true) == true
                    })
                } else {
                    if (quranItemType == QuranItemType.SURAH) {
                        viewModel.filterSurah(p0.toString())
                    }
                    if (quranItemType == QuranItemType.JUZ) {
                        viewModel.filterJuz(p0.toString())
                    }
                }
            }

        })
        observeData()
    }

    private fun observeData() {
        // A saved list observes nothing from the view model. Its contents come only from
        // preferences and the adapter callback.
        if (quranItemType == QuranItemType.SURAH && !isSavedList) {
            viewModel.surahListLiveData.observe(viewLifecycleOwner, ::handleSurahStatus)
            viewModel.filteredSurahList.observe(viewLifecycleOwner, ::submitSurahItems)
        }
        if (quranItemType == QuranItemType.JUZ && !isSavedList) {
            viewModel.juzListLiveData.observe(viewLifecycleOwner, ::handleJuzStatus)
            viewModel.filteredJuzList.observe(viewLifecycleOwner, ::submitJuzItems)
        }
    }

    /**
     * LOADING changes nothing. SUCCESS resets the filter so filteredSurahList emits the full list,
     * and ERROR only closes the progress dialog, leaving the adapter with whatever it last held.
     */
    private fun handleSurahStatus(status: Resource<*>?) {
        status?.let { state ->
            when (state.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    viewModel.filterSurah("")
                }
                Status.ERROR -> {
                    dismissProgressBarDialog()
                }
            }
        }
    }

    /**
     * A null emission is ignored, so the adapter keeps its previous items.
     */
    private fun submitSurahItems(items: List<QuranItemModel>?) {
        items?.let {
            dismissProgressBarDialog()
            surahAdapter.submitList(items)
        }
    }

    /**
     * Follows the same steps as handleSurahStatus but for the juz LiveData and filter.
     */
    private fun handleJuzStatus(status: Resource<*>?) {
        status?.let { state ->
            when (state.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    viewModel.filterJuz("")
                }
                Status.ERROR -> {
                    dismissProgressBarDialog()
                }
            }
        }
    }

    private fun submitJuzItems(items: List<QuranItemModel>?) {
        items?.let {
            dismissProgressBarDialog()
            surahAdapter.submitList(items)
        }
    }

    /**
     * The saved flag travels with the item, so the verse screen learns whether it was opened from
     * a saved list. The last verse is looked up by the item's id alone.
     */
    private fun navigateToVerse(model: QuranItemModel) {
        val action = QuranFragmentDirections.actionNavQuranToVerseFragment(
            quranItemModel = model,
            lastVerse = AppUtils.getSurahLastVerse(model.id),
            isSaved = isSavedList
        )
        requireView().findNavController().navigate(action)
    }
}
