package selsano.view.features.discover.presentation

import app.content.ListType
import app.content.SearchCategory

internal suspend fun DiscoverViewModel.loadInitialContent(reset: Boolean) {
    // A reset clears both empty flags before reloading, so earlier empty results don't carry over.
    if(reset){
        programsEmpty = false
        seriesEmpty = false
    }
    // Other categories load nothing.
    when(contentType){
        SearchCategory.PROGRAMS -> {
            loadPrograms(ListType.LATEST, 12)
            loadPrograms(ListType.ARCHIVE, 5)
        }
        SearchCategory.SERIES -> {
            loadSeries(ListType.LATEST, 12)
            loadSeries(ListType.ARCHIVE, 5)
        }
        else ->{

        }
    }
}
