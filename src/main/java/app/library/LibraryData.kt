package app.library

import app.events.FontCompatBase.Companion.toContinueWatchingItem
import app.lookup.HomeSection
import app.sections.AnalyticsTracker
import com.bumptech.glide.ContentMapper
import librarydata.CategoryType
import selsano.view.common.components.feature.Follow
import selsano.view.common.components.feature.SavedState

/**
 * The library screen's sections, built from the user's lists the view model holds: continue
 * watching (WATCH_MOVIES), followed shows (WATCH_SERIES) and watch later (FAVORITES).
 */
class LibraryData(val lists: AnalyticsTracker) {

    /** One section's cards, as its home shelf shows them. */
    class Section(val response: List<Any>)

    fun getItems(category: CategoryType): Section = Section(
        when (category) {
            CategoryType.WATCH_MOVIES -> lists.remainingList.objects.map { it.toContinueWatchingItem() }
            CategoryType.WATCH_SERIES -> lists.followList.objects.map { ContentMapper.toListItem(it, HomeSection.MY_FOLLOWINGS, Follow(true)) }
            CategoryType.FAVORITES -> lists.savedList.objects.map { ContentMapper.toListItem(it, HomeSection.WATCH_LATER, SavedState(true)) }
        }
    )
}
