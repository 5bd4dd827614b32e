/*
 * Refreshes one Galvanix shelf from launchData: step 0 is continue watching and any other step is
 * watch later. Empty items turn the row into a placeholder. Items with no row adapter swap the
 * placeholder back for the built row, and an existing row adapter receives the items.
 */
package app.feed2

import app.lookup.HomeSection
import app.sections.ListFilter

/**
 * Loads shelf (GalvaNix continue watching / watch later) rows and inserts or replaces them in the adapter.
 */
 internal suspend fun HomeFragment2.loadShelves(
    step: Int,
    launchData: List<Any?>
) {
    val items = when (step) {
        0 -> getViewModel().loadRemainingShortsItems(launchData)
        else -> getViewModel().loadSavedShortsItems(launchData)
    }
    val errorPlaceholder = when (step) {
        0 -> getViewModel().buildRemainingShortsRow(launchData)
        else -> getViewModel().buildSavedShortsRow(launchData)
    }
    when (step) {
        0 -> {
            val section = getSectionRow(ListFilter.REMAINING_GALVANIX)
            if (items.isEmpty()) {
                showEmptyPlaceholder(HomeSection.GALVANIX_CONTINUE_WATCHING)
            }
            if (section == null && !items.isEmpty()) {
                replaceEmptyPlaceholder(
                    HomeSection.NO_CONTENT_DATA_CONTINUE_WATCHING,
                    errorPlaceholder
                )
            }
            section?.replaceItems(items)
        }
        else -> {
            val section = getSectionRow(ListFilter.SAVED_GALVANIX)
            if (items.isEmpty()) {
                // Uses WATCH_LATER, not GALVANIX_WATCH_LATER, because getSectionRow maps
                // SAVED_GALVANIX to that section. The placeholder it creates has the
                // NO_CONTENT_DATA_WATCH_LATER type, which is what the replace call below looks
                // for.
                showEmptyPlaceholder(HomeSection.WATCH_LATER)
            }
            if (section == null && !items.isEmpty()) {
                replaceEmptyPlaceholder(
                    HomeSection.NO_CONTENT_DATA_WATCH_LATER,
                    errorPlaceholder
                )
            }
            section?.replaceItems(items)
        }
    }
}
