package selsano.view.features.seriesdetail.presentation.cast

import androidx.lifecycle.viewModelScope
import app.model2.CastFilterRequest
import app.model2.WidgetDataUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messaging.support.ValueHolder

/** The cast entries of a cast page. */
val CastFilterRequest.contents: List<WidgetDataUiModel>?
    get() = dynamicFilterData?.widgetData

/**
 * The address of the cast's next page. The dynamic filter answers the cast in one page (up to 100
 * entries), so there is none.
 */
val CastFilterRequest.nextPage: String?
    get() = null

/** The cast's data holder (the home data source, HomeRemoteDataSource). */
val SeriesCastViewModel.handle: ValueHolder
    get() = castSource

val ValueHolder.dataSource: Any?
    get() = value

/** The loading state the cast call reports to. */
@Suppress("UNCHECKED_CAST")
val SeriesCastViewModel.loadingState: MutableStateFlow<Any?>
    get() = state as MutableStateFlow<Any?>

/** Loads the cast of the page's show (showUrl) again. */
fun SeriesCastViewModel.loadData() {
    val url = showUrl
    viewModelScope.launch { loadCastData(this@loadData, url) }
}

/** Loads the cast page at nextPage; a blank address means the cast is complete. */
fun SeriesCastViewModel.loadNextPage(nextPage: String) {
    if (nextPage.isBlank()) return
    viewModelScope.launch { loadCastData(this@loadNextPage, nextPage) }
}
