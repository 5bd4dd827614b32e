package filtermapper

import app.model2.DynamicFilterDataUiModel
import selsano.view.features.home.data.dto.DynamicFilterResponse

/**
 * The dynamic-filter answer as the UI model: its widgets and user metas, as sent. A response
 * without data gives null.
 */
fun DynamicFilterResponse.toFilterModel(): DynamicFilterDataUiModel? =
    data?.let { DynamicFilterDataUiModel(it.widgetData, it.userMetas) }
