package adapters

/**
 * The search history rows ViewCallbackLambda kind 4 shows: a tap hands the row's query to onPick (the search field
 * takes it). The rows have no remove view, so onRemove is not reached.
 */
fun SearchListAdapter(items: List<*>, onRemove: (Any?) -> Any?, onPick: (Any?) -> Any?) =
    ItemAdapter<Any?>(items, { onPick(it) }, 0)
