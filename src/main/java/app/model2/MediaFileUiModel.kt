/*
 * Holds a media file's url, source and status, compared by value.
 */
package app.model2

data class MediaFileUiModel(val url: String?, val source: String?, val status: String?)
