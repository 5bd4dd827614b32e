/*
 * Holds one content item's display fields as an immutable value. As a data class, it gets equals,
 * hashCode and copy over every constructor property, and its toString lists them all in
 * declaration order.
 */
package app.model2

/**
 * Only id, title, url and files have no default, so every caller must pass them, though null is
 * allowed. isOriginal defaults to false rather than null, so an omitted flag reads as false.
 */
data class ContentUiModel2(
    val id: String?,
    val title: String?,
    val url: String?,
    val modifiedDate: String? = null,
    val ancestors: List<Any>? = null,
    val contentType: String? = null,
    val customType: String? = null,
    val duration: Int? = null,
    val hit: Int? = null,
    val files: List<Any>?,
    val mediaFiles: List<Any>? = null,
    val originalName: String? = null,
    val properties: List<Any>? = null,


    val selfPath: String? = null,
    val logo: ContentInfoDto? = null,
    val description: String? = null,
    val episodes: Int? = null,
    val stats: StatsUiModel? = null,
    val chapterNo: Int? = null,
    val isOriginal: Boolean? = false,



) {
    // The string form is labelled "ContentUiModel", not the class name.
    override fun toString(): String =
        "ContentUiModel(id=$id, title=$title, url=$url, modifiedDate=$modifiedDate, ancestors=$ancestors, " +
            "contentType=$contentType, customType=$customType, duration=$duration, hit=$hit, files=$files, " +
            "mediaFiles=$mediaFiles, originalName=$originalName, properties=$properties, selfPath=$selfPath, " +
            "logo=$logo, description=$description, episodes=$episodes, stats=$stats, chapterNo=$chapterNo, " +
            "isOriginal=$isOriginal)"
}
