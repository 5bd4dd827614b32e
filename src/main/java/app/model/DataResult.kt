package app.model

/**
 * A loaded answer (DataSuccess) or the failure that stopped it, as ViewCallbackLambda kind 2 reads it: the answer's
 * data.items, each with its select values (the first item's switches, the last item's accepted locations).
 */
sealed class DataResult

class DataSuccess(val value: DataAnswer?) : DataResult()

class DataFailure(val error: Throwable?) : DataResult()

class DataAnswer(val data: DataItems?)

class DataItems(val items: List<DataItem>?)

class DataItem(val selectValues: List<SelectValueUiModel>?)
