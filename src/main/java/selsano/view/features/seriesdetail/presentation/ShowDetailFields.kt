package selsano.view.features.seriesdetail.presentation

import app.content.ListType
import app.content.SearchCategory
import app.result2.AdConfig
import app.result2.SeriesDetailUiModel

/** The show of a series page and the list/category it sits in, read from its ancestors' names. */
class ShowProgram(val listType: String?, val contentType: String?)

val AdConfig.show: SeriesDetailUiModel? get() = series

val SeriesDetailUiModel.program: ShowProgram
    get() {
        val names = ancestors.orEmpty().map { it.ixName }
        return ShowProgram(
            ListType.entries.firstOrNull { it.type in names }?.type,
            SearchCategory.entries.firstOrNull { it.type in names }?.type,
        )
    }
