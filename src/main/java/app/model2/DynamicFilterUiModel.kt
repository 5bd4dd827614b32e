package app.model2

import app.ui.UiModel

/**
 * A dynamic-filter answer as TensorOps.mapDynamicFilter maps it; data is null when the answer
 * carried none.
 */
data class DynamicFilterUiModel(
    val data: DynamicFilterDataUiModel?
) : UiModel
