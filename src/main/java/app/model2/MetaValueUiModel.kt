/*
 * Pairs a content id with a name and date, all nullable strings.
 */
package app.model2

data class MetaValueUiModel(val contentId: String?, val name: String?, val date: String?)
