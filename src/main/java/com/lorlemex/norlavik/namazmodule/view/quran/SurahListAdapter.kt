/*
 * Shows surah rows with title, description, saved state and reading progress. It also toggles a
 * row's saved state inside a JSON list stored in shared preferences under quran_item_list.
 * ListAdapter diffs each submitted list with SurahDiffCallback. A tap on a row goes to
 * clickListener. A tap on the save icon reads the stored list, adds or removes the item, writes
 * the list back and updates the icon. When isSavedList is true, the adapter also shows the
 * rewritten list and hands it to savedListListener.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import a.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.databinding.ItemSurahBinding
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import java.lang.reflect.Type

class SurahListAdapter(
    val clickListener: (quranItemModel: QuranItemModel) -> Unit,
    val isSavedList: Boolean = false,
    val savedListListener: (savedList: List<QuranItemModel>) -> Unit = {}
) : ListAdapter<QuranItemModel, SurahListAdapter.SurahListViewHolder>(SurahDiffCallback()) {

    class SurahListViewHolder(val binding: ItemSurahBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SurahListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSurahBinding.inflate(inflater, parent, false)
        return SurahListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SurahListViewHolder, position: Int) {
        val surahModel = getItem(position)
        val view = holder.binding
        view.titleTextview.text = surahModel.title
        view.descTextview.text = surahModel.desc
        view.saveImageview.isSelected = surahModel.saved
        // The surah id is set as this view's text.
        view.playImageview.text = surahModel.id.toString()

        // Surenin okunan son ayeti kaydediliyor bunu ekranda goster
        view.progressBar.max = surahModel.totalVerses
        // The bar's max is totalVerses, so a stored last verse of 50 in a 200-verse surah fills a
        // quarter of it.
        view.progressBar.progress = AppUtils.getSurahLastVerse(surahModel.id)

        // The listener captures this bind's model and holder, and the next bind of the holder
        // replaces them.
        view.saveImageview.setOnClickListener { onSaveClick(surahModel, holder) }
        view.root.setOnClickListener {
            clickListener.invoke(surahModel)
        }
    }

    fun onSaveClick(surahModel: QuranItemModel, holder: SurahListViewHolder) {
        // A missing or empty stored string starts the toggle from an empty list.
        val quranItemList = AppUtils.prefs.getString("quran_item_list", "")
        val list: ArrayList<QuranItemModel> = if (quranItemList.isNullOrEmpty()) {
            ArrayList()
        } else {
            val gson = Gson()
            val type: Type = object : TypeToken<ArrayList<QuranItemModel?>?>() {}.type
            try {
                val savedList: ArrayList<*> = gson.fromJson<ArrayList<*>>(quranItemList, type) ?: ArrayList<Any>()
                // Older saves may come back as maps instead of models
                if (savedList.isNotEmpty() && savedList[0] is Map<*, *>) {
                    val convertedList = ArrayList<QuranItemModel>()
                    for (item in savedList) {
                        val json = gson.toJson(item)
                        // Each map is serialised back to JSON and parsed again as a
                        // QuranItemModel.
                        convertedList.add(gson.fromJson(json, QuranItemModel::class.java))
                    }
                    convertedList
                } else {
                    @Suppress("UNCHECKED_CAST")
                    savedList as ArrayList<QuranItemModel>
                }
            } catch (e: Exception) {
                // Any parse failure starts from an empty list, and the write below then replaces
                // the stored value with it.
                ArrayList()
            }
        }
        if (surahModel.saved) {
            // Removal uses equals and removes the first match only. If nothing matches, the list
            // is written back unchanged.
            list.remove(surahModel)
            if (AppUtils.prefs != null) {
                val gson = Gson()
                val json = gson.toJson(list)
                val editor = AppUtils.prefs.edit()
                editor.putString("quran_item_list", json)
                // commit writes synchronously, so the stored value is updated before the list is
                // passed on.
                editor.commit()
            }
            // The model is changed in place, so later binds show the new state without a new list
            // being submitted.
            surahModel.saved = false
            holder.binding.saveImageview.isSelected = false
            if (isSavedList) {
                // On the saved-items screen the adapter takes the stored list, so the removed
                // row disappears, and hands it on to the screen's search.
                submitList(list)
                savedListListener.invoke(list)
            }
        } else {
            // saved is set before the item is added, so the stored JSON records it as saved.
            surahModel.saved = true
            list.add(surahModel)
            if (AppUtils.prefs != null) {
                val gson = Gson()
                val json = gson.toJson(list)
                val editor = AppUtils.prefs.edit()
                editor.putString("quran_item_list", json)
                editor.commit()
            }
            holder.binding.saveImageview.isSelected = true
            if (isSavedList) {
                submitList(list)
                savedListListener.invoke(list)
            }
        }
    }

    // Both checks use the same equality. As a result, an item that is not equal to its old version
    // counts as a different item, not as one whose contents changed.
    class SurahDiffCallback : DiffUtil.ItemCallback<QuranItemModel>() {
        override fun areItemsTheSame(
            oldItem: QuranItemModel,
            newItem: QuranItemModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: QuranItemModel,
            newItem: QuranItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
