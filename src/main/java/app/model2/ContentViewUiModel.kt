/*
 * Wraps a ContentUiModel2 with its own view-level fields, and compares and copies by value over
 * all ten constructor properties.
 */
package app.model2

/**
 * No property has a default, so each construction site passes all ten, nulls included; files and
 * properties are ArrayList, so they can still change after construction.
 */
data class ContentViewUiModel(
    val content: ContentUiModel2?,
    val description: String?,
    val files: ArrayList<Any>?,
    val properties: ArrayList<Any>?,
    val id: String?,
    val title: String?,
    val url: String?,
    val modifiedDate: String?,
    val shortTitle: String?,
    val startDate: String?,
) {
    // The string form carries a duration that is always null.
    override fun toString(): String =
        "ContentViewUiModel(content=$content, description=$description, files=$files, properties=$properties, " +
            "id=$id, title=$title, url=$url, duration=null, modifiedDate=$modifiedDate, " +
            "shortTitle=$shortTitle, startDate=$startDate)"
}
