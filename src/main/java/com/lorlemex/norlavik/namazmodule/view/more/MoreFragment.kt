/*
 * Builds a "more" screen whose category rows come from two parallel resource arrays, one of titles
 * and one of icons. A tap is routed by comparing the row's title text with localized strings,
 * which picks a navigation destination and, for some rows, logs a screen event first. A separate
 * options list holds rows keyed by name, "language" and "share": the first opens
 * LanguageBottomSheet, which recreates the hosting activity after a choice is confirmed, and the
 * second sends a store link for this package through a share chooser. All lists use MoreAdapter
 * with a click lambda.
 */
package com.lorlemex.norlavik.namazmodule.view.more

import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentMoreBinding
import com.lorlemex.norlavik.namazmodule.model.MoreItem
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.QiblaLogType
import com.lorlemex.norlavik.namazmodule.view.base.logScreen
import androidx.navigation.fragment.findNavController

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

class MoreFragment : BaseFragment() {

    private lateinit var binding: FragmentMoreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the options list and both labels, so only the category list shows.
        binding.rvOptions.visibility = View.GONE
        binding.txtCategory.visibility = View.GONE
        binding.txtOptions.visibility = View.GONE

        setupCategoriesList() // Tüm öğeler bu listede
    }

    private fun setupCategoriesList() {
        val itemTitles = resources.getStringArray(R.array.more_item_titles)
        val itemIcons = resources.obtainTypedArray(R.array.more_item_icons)

        val items = mutableListOf<MoreItem>()
        // The title array sets the row count, and icon i is paired with title i. The icon id falls
        // back to 0 when that entry is not a resource reference.
        for (i in itemTitles.indices) {
            val iconResId = itemIcons.getResourceId(i, 0)
            // The name is left null because category taps are routed by text, not by name.
            items.add(MoreItem(iconResId, itemTitles[i], null))
        }

        // The TypedArray must not be read after recycle, and the ids have already been copied into
        // items.
        itemIcons.recycle()

        val adapter = MoreAdapter(items) { item ->
            handleCategoryClick(item.text)
        }

        binding.rvCategories.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun setupOptionsList() {
        val items = listOf(
            MoreItem(R.drawable.ic_translate, getString(R.string.select_language), "language"),
            MoreItem(R.drawable.ic_share_more, getString(R.string.share_app), "share")
        )

        // A row whose name matches neither key does nothing when tapped.
        val adapter = MoreAdapter(items) { item ->
            when (item.name) {
                "language" -> showLanguageBottomSheet()
                "share" -> shareApp()
            }
        }

        binding.rvOptions.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun shareApp() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + context?.packageName
        )
        intent.type = "text/plain"
        // A null chooser title leaves the system's default title in place.
        startActivity(Intent.createChooser(intent, null))
    }

    private fun showLanguageBottomSheet() {
        // Shown through childFragmentManager, so the sheet is tied to this fragment's lifecycle.
        LanguageBottomSheet {
            activity?.recreate()
        }.show(childFragmentManager, "LanguageBottomSheet")
    }

    /**
     * Each branch compares against a string resolved in the current locale, and the first equal
     * branch wins. This means titles in more_item_titles must match these strings exactly, and an
     * unmatched title does nothing. For example, tapping the row whose title equals
     * getString(R.string.zikir) logs DHIKR and then navigates to nav_zikir.
     */
    private fun handleCategoryClick(text: String) {
        val navController = findNavController()
        when (text) {
            getString(R.string.calendar) -> {
                logScreen(QiblaLogType.CALENDAR.type)
                navController.navigate(R.id.nav_calender, null, null)
            }
            getString(R.string.names) -> {
                logScreen(QiblaLogType.NINETY_NINE_NAMES.type)
                navController.navigate(R.id.nav_names, null, null)
            }
            getString(R.string.zikir) -> {
                logScreen(QiblaLogType.DHIKR.type)
                navController.navigate(R.id.nav_zikir, null, null)
            }
            getString(R.string.hadisler) -> {
                logScreen(QiblaLogType.HADITHS.type)
                navController.navigate(R.id.nav_hadis, null, null)
            }
            getString(R.string.friday_messages) -> {
                logScreen(QiblaLogType.FRIDAY_MESSAGES.type)
                navController.navigate(R.id.nav_messages, null, null)
            }
            // The destinations from here on navigate without logging a screen event.
            getString(R.string.pray_time) -> {
                navController.navigate(R.id.nav_pray_time, null, null)
            }
            getString(R.string.qible_finder) -> {
                navController.navigate(R.id.nav_qible, null, null)
            }
            getString(R.string.nearest_mosques) -> {
                navController.navigate(R.id.nav_mosques, null, null)
            }
            getString(R.string.prayers) -> {
                navController.navigate(R.id.nav_prayers, null, null)
            }
            getString(R.string.quran) -> {
                navController.navigate(R.id.nav_quran, null, null)
            }
            getString(R.string.elif_ba) -> {
                navController.navigate(R.id.nav_elifba, null, null)
            }
        }
    }
}
