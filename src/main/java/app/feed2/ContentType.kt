/*
 * Kinds of content, each carrying a url that can be reassigned at runtime.
 */
package app.feed2

enum class ContentType(
    var url: String = ""
) {
    ALL,
    SERIES,
    SHOWS,
    GALVANIX_ALL,
    GALVANIX_EXPLORE,
    GALVANIX_APPLICATION,
    GALVANIX_CATEGORIES,
    OTHERS;

    companion object
}
