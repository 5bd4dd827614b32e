package app.model2

import app.ui.UiModel

/** One page of a data source: its contents, in the order the server gave them. */
data class DataSourceContentUiModel(val contents: List<ContentUiModel2>) : UiModel
