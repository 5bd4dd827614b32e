/*
 * Binds Quran verses into cards that show the Arabic text, two secondary texts and the verse
 * number, and marks the selected row and the saved verse. On the first verse of each surah after
 * surah 1, a card also shows a header with the surah's name and details. The selected row is held
 * in currentIndex, and the saved verse is held in savedVerseId, which is read from and written to
 * preferences under "saved_verse_id". Click handlers live in the companion object and receive the
 * adapter as a parameter. Each handler changes this state and then calls notifyDataSetChanged, so
 * every visible row rebinds. Binding the selected row reports it and stores it through
 * AppUtils.setSurahLastVerse.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import a.AppUtils
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.ItemVerseQuranBinding
import com.lorlemex.norlavik.namazmodule.model.QuranItemType
import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel
import com.lorlemex.norlavik.namazmodule.model.SurahModel
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider
import com.lorlemex.norlavik.namazmodule.view.base.getLanguage
import com.lorlemex.norlavik.namazmodule.view.base.shareTextWithSubject
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import com.lorlemex.norlavik.namazmodule.view.base.showShareVerseDialog
import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet
import java.util.Locale

class VerseAdapter(
    val activity: FragmentActivity,
    var verseList: List<QuranVerseModel>,
    private val quranItemType: QuranItemType,
    val surahList: List<SurahModel> = emptyList(),
    val onClickListener: (QuranVerseModel, Boolean) -> Unit,
    val resourceProvider: ResourceProvider,
    val onLastVerseListener: (QuranVerseModel) -> Unit
) : RecyclerView.Adapter<VerseAdapter.VerseViewHolder>() {

    /**
     * Adapter position of the selected row, not a verse id. It starts at 0, so the first row is
     * selected until a tap or a caller changes it.
     */
    var currentIndex = 0
    /**
     * 0 means that no verse is saved: toggleSavedVerse writes 0 when unsaving, and a missing key
     * or null prefs also give 0.
     */
    var savedVerseId = AppUtils.prefs?.getInt("saved_verse_id", 0) ?: 0
    private var currentTextSize: Float = 24f // Default font size in SP

    override fun getItemCount(): Int {
        return verseList.size
    }

    override fun onBindViewHolder(holder: VerseViewHolder, position: Int) {
        val verse = verseList[position]
        // Visibility is set in both branches because a recycled holder keeps whatever state its
        // previous row left. Only the "en" language hides the two secondary texts.
        if (getLanguage() == "en") {
            holder.binding.mealTextview.visibility = View.GONE
            holder.binding.latinTextview.visibility = View.GONE
        } else {
            holder.binding.mealTextview.visibility = View.VISIBLE
            holder.binding.latinTextview.visibility = View.VISIBLE
        }
        holder.binding.verseNumberTextView.text = verse.getVerseNumberSurah()
        holder.binding.arabicTextview.text = verse.text
        holder.binding.latinTextview.text = verse.translation
        holder.binding.mealTextview.text = verse.transliteration
        // Save button selection state
        holder.binding.saveButton.isSelected = verse.id == savedVerseId

        // Set font size & show next surah section
        holder.binding.arabicTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize)
        // The secondary texts are drawn at 60% of the Arabic size, so the default 24 sp gives 14.4
        // sp.
        holder.binding.latinTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize * 0.6f)
        holder.binding.mealTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize * 0.6f)

        // The header appears on the first verse of every surah except surah 1. For example,
        // surahIndex 1 with surahId 2 shows it, and surahIndex 1 with surahId 1 hides it.
        if (verse.surahIndex == 1 && verse.surahId != 1) {
            holder.binding.nextSurahLayout.visibility = View.VISIBLE

            // The verse's own surah is looked up by id. If surahList has no match, the name is set
            // to null and the details text is not set.
            val nextSurah = surahList.firstOrNull { it.id == verse.surahId}
            holder.binding.nextSurahName.text = nextSurah?.getSuraName(resourceProvider)
            nextSurah?.let {
                // Only the exact string "meccan" selects the meccan label; any other type gets the
                // medine label.
                val isMeccan = nextSurah.type == "meccan"
                val typeText = if (isMeccan) holder.itemView.context.getString(R.string.meccan) else holder.itemView.context.getString(R.string.medine)

                val suraDetailsText = "$typeText \u2022 " +
                    "${nextSurah.totalVerses} ${holder.itemView.context.getString(R.string.ayet_label)} \u2022 " +
                    "${nextSurah.startJuz}. ${holder.itemView.context.getString(R.string.juz)}"

                // Turkish casing rules are applied to the whole line, so a lowercase i becomes a
                // dotted İ. For 7 verses starting in juz 1, the numbers read "7" and "1.".
                holder.binding.continueText.text = suraDetailsText.uppercase(Locale("tr"))
            }
        } else {
            holder.binding.nextSurahLayout.visibility = View.GONE
        }

        // This runs on every rebind of the current row, including each notifyDataSetChanged. It
        // stores the 1-based verse number within the verse's own surah.
        if (currentIndex == position) {
            onLastVerseListener.invoke(verse)
            AppUtils.setSurahLastVerse(verse.surahId, verse.surahIndex)

            // Selected verse styling
            holder.binding.verseCardView.setBackgroundColor(
                holder.itemView.context.getColor(R.color.verse_background)
            )
            holder.binding.verseNumberTextView.setTextColor(
                holder.itemView.context.getColor(R.color.primary_color)
            )
            holder.binding.selectedVerseBackground.visibility = View.VISIBLE
        } else {
            // Default styling
            holder.binding.verseCardView.setBackgroundColor(
                holder.itemView.context.getColor(R.color.white)
            )
            // Every style set in the selected branch is reset here, since a recycled holder may
            // still carry the selected look from another position.
            holder.binding.verseNumberTextView.setTextColor(
                holder.itemView.context.getColor(R.color.black_base)
            )
            holder.binding.selectedVerseBackground.visibility = View.GONE
        }

        // Verse selection, save and share click listeners
        holder.binding.verseCardView.setOnClickListener { selectVerse(this, position, verse, it) }
        // Handlers are set again on every bind so they capture this row's verse and position.
        holder.binding.saveButton.setOnClickListener { toggleSavedVerse(verse, this, it) }
        holder.binding.shareButton.setOnClickListener { showShareOptions(verse, this, it) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerseViewHolder {
        val binding = ItemVerseQuranBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VerseViewHolder(binding)
    }

    /**
     * Stores the new Arabic size in sp and rebinds every row so the new size takes effect at once.
     */
    fun updateTextSize(size: Float) {
        currentTextSize = size
        notifyDataSetChanged()
    }

    class VerseViewHolder(val binding: ItemVerseQuranBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Tapping the verse that is already saved clears it: savedVerseId and the pref become 0,
         * and the "QURAN_ITEM" object pref is set to null. Tapping any other verse replaces the
         * saved id, so at most one verse is saved. With commit = true the pref write completes
         * before the call returns. Both paths then call onClickListener with true.
         */
        fun toggleSavedVerse(verse: QuranVerseModel, that: VerseAdapter, view: View) {
            if (verse.id == that.savedVerseId) {
                // Allow unsaving the same verse
                that.savedVerseId = 0
                AppUtils.prefs?.edit(commit = true) {
                    putInt("saved_verse_id", 0)
                }
                AppUtils.setObjectPref(
                    null,
                    "QURAN_ITEM"
                )
                that.notifyDataSetChanged()
            } else {
                that.savedVerseId = verse.id
                AppUtils.prefs?.edit(commit = true) {
                    putInt("saved_verse_id", verse.id)
                }
                that.notifyDataSetChanged()
            }

            that.onClickListener(verse, true)
        }

        /**
         * Passes three callbacks to showShareVerseDialog: a plain text share, the sheet led by the
         * transliteration, and the sheet led by the Arabic text.
         */
        fun showShareOptions(verse: QuranVerseModel, that: VerseAdapter, view: View) {
            showShareVerseDialog(that.activity, {
                shareText(verse, that)
            }, {
                showMealSheet(verse, that)
            }, {
                showTranslationSheet(verse, that)
            })
        }

        /**
         * Moves the selection to the tapped position and reports it with false, whereas
         * toggleSavedVerse passes true. The full rebind clears the old row's styling, and binding
         * the new row runs the last-verse saving in onBindViewHolder.
         */
        fun selectVerse(that: VerseAdapter, position: Int, verse: QuranVerseModel, view: View) {
            that.currentIndex = position
            that.onClickListener(verse, false)
            that.notifyDataSetChanged()
        }

        /**
         * Passes the Arabic text, then the translation, then false. showMealSheet passes the
         * transliteration, then the Arabic text, then true.
         */
        fun showTranslationSheet(verse: QuranVerseModel, that: VerseAdapter) {
            val bottomSheet = VerseShareBottomSheet(
                verse.text,
                verse.translation,
                false
            )
            that.activity.supportFragmentManager.showDialogFragment(bottomSheet)
        }

        fun shareText(verse: QuranVerseModel, that: VerseAdapter) {
            // Shares a single string made of the Arabic text and the translation joined by a
            // space, with an empty subject.
            that.activity.shareTextWithSubject("", "${verse.text} ${verse.translation}")
        }

        fun showMealSheet(verse: QuranVerseModel, that: VerseAdapter) {
            val bottomSheet = VerseShareBottomSheet(
                verse.transliteration,
                verse.text,
                true
            )
            that.activity.supportFragmentManager.showDialogFragment(bottomSheet)
        }
    }
}
