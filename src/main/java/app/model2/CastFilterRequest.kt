package app.model2

/**
 * The mapped dynamic-filter answer under the name the detail, cast and short-video screens use;
 * their filterData and dynamicFilterData are its data.
 */
typealias CastFilterRequest = DynamicFilterUiModel

val DynamicFilterUiModel.filterData: DynamicFilterDataUiModel?
    get() = data

val DynamicFilterUiModel.dynamicFilterData: DynamicFilterDataUiModel?
    get() = data
