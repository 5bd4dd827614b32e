/*
 * Reloads the latest and archive lists for the programs or series tab, after optionally clearing
 * the empty flags; any other category does nothing.
 */
package selsano.view.features.discover.presentation

import app.content.ListType
import app.content.SearchCategory

internal suspend fun DiscoverViewModel.loadInitialContent(reset: Boolean, category: SearchCategory) {
    // A reset clears both flags, not just the one for the chosen category.
    if(reset){
        programsEmpty = false
        seriesEmpty = false
    }
    when(category){
        SearchCategory.PROGRAMS -> {
            // Each list is force-loaded, latest first, then archive.
            loadPrograms(listType = ListType.LATEST, forceLoad = true)
            loadPrograms(listType = ListType.ARCHIVE, isArchive = true, forceLoad = true)
        }
        SearchCategory.SERIES -> {
            loadSeries(listType = ListType.LATEST, forceLoad = true)
            loadSeries(listType = ListType.ARCHIVE, isArchive = true, forceLoad = true)
        }
        else ->{

        }
    }
}
