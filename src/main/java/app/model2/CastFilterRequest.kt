package app.model2

import app.ui.UiModel

/**
 * A dynamic-filter answer as TensorOps.mapDynamicFilter maps it; data is null when the answer
 * carried none.
 */
data class CastFilterRequest(
    val data: DynamicFilterDataUiModel?
) : UiModel {
    /** The data with its widgets and metas as mapped; the screens read it as filterData or dynamicFilterData. */
    val filterData: CastFilterData?
        get() = data?.let { CastFilterData(it.widgetData?.filterIsInstance<WidgetDataUiModel>(), it.userMetas?.filterIsInstance<UserMetasUiModel>()) }

    val dynamicFilterData: CastFilterData?
        get() = filterData
}

class CastFilterData(val widgetData: List<WidgetDataUiModel>?, val userMetas: List<UserMetasUiModel>?)
