/*
 * Hosts the Quran screen's surah, juz and saved tabs in a ViewPager2, logging a screen event each
 * time a tab is selected. In onViewCreated it reads the last-read surah (stored as JSON) and verse
 * number from preferences once. If the "isLastVerse" argument is set, it uses them to jump
 * straight to the verse screen. Otherwise they fill a tappable shortcut row that opens that verse.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentQuranBinding
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.QiblaLogType
import com.lorlemex.norlavik.namazmodule.view.base.logScreen
import a.AppUtils

class QuranFragment : BaseFragment() {

    private lateinit var binding: FragmentQuranBinding

    /**
     * Logs the screen for the selected tab position
     */
    private fun logQuranTab(position: Int) {
        // Positions outside 0 to 2 log nothing.
        when (position) {
            0 -> logScreen(QiblaLogType.QURAN_SURE.type)
            1 -> logScreen(QiblaLogType.QURAN_JUZ.type)
            2 -> logScreen(QiblaLogType.QURAN_SAVED.type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuranBinding.inflate(inflater)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key counts as false, so no automatic jump.
        val fromVerse = arguments?.getBoolean("isLastVerse") ?: false


        val lastVerseNumber = AppUtils.prefs?.getInt("last_verse", 0) ?: 0
        // Any failure here, including null prefs hitting the !! or malformed JSON, gives null,
        // which hides the shortcut row and blocks the jump.
        val surahObjStr: QuranItemModel? = try {
            val str = AppUtils.prefs!!.getString("last_surah", "")
            val obj: QuranItemModel? = Gson().fromJson(str, QuranItemModel::class.java)
            obj
        } catch (e: Exception) {
            null
        }


        if (fromVerse && surahObjStr != null) {
            // Clearing the arguments means a later onViewCreated, such as on return from the verse
            // screen, reads false and does not jump again.
            arguments?.clear()
            val action = QuranFragmentDirections.actionNavQuranToVerseFragment(
                quranItemModel = surahObjStr,
                lastVerse = lastVerseNumber
            )
            // The rest of onViewCreated still runs after this navigate call, so the tabs and
            // shortcut row are set up anyway.
            requireView().findNavController().navigate(action)
        }

        val adapter = QuranViewPagerAdapter(this)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Set tab text based on position
            when (position) {
                0 -> tab.text = getString(R.string.surah)
                // Titles are set by position and must match the order of the pager adapter's
                // pages.
                1 -> tab.text = getString(R.string.juz)
                2 -> tab.text = getString(R.string.saved)
            }
        }.attach()

        // Log each tab selection
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                logQuranTab(position)
            }
        })

        if (surahObjStr != null) {
            binding.lastVerseLayout.visibility = View.VISIBLE
            // A stored title "X" with verse 5 is passed to the label as "X:5"; a missing verse
            // number shows as 0.
            binding.lastVerseTextView.text =
                view.context.getString(R.string.verse_number_label, surahObjStr.title + ":" + lastVerseNumber)
            binding.lastVerseLayout.setOnClickListener {
                val action = QuranFragmentDirections.actionNavQuranToVerseFragment(
                    quranItemModel = surahObjStr,
                    lastVerse = lastVerseNumber
                )
                requireView().findNavController().navigate(action)
            }
        }

    }
}
