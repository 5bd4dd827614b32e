/*
 * A flat, mostly nullable description of one content result; as a data class, its equality,
 * hashing and copy() cover every constructor field.
 */
package app.model2

/**
 * Only chapterNo is non-nullable. id, contentId, ancestors, duration, contentDuration,
 * modifiedDate, title, url and image have no defaults, so callers must pass them even when null.
 * followSeriesAndTvShows is the only var, so changing it after construction also changes equals
 * and hashCode.
 */
data class ResultUiModel (
    val id: String?,
    val contentId: String?,
    val partCount: Int?=null,
    val partNumber: Int?=null,
    val ancestors: ArrayList<AncestorUiModel>?,
    val contentType: String? = null,
    val userContentType: String? = null,
    val coverImageUrl: String? = null,
    val description: String? = null,
    val duration: Long?,
    val contentDuration: Int?,
    val formattedDuration: String? = null,
    val watchRatio: Double? = null,
    val totalRatio: Double? = null,
    val files: List<Any?>?=null,
    val hit: Int?=null,
    val chapterNo: Int,
    val createdDate: String? = null,
    val modifiedDate: String?,
    val startDate: String?=null,
    val title: String?,
    val orgTitle: String?=null,
    val containerTitle: String? = null,
    val url: String?,
    val ixName: String? = null,
    val viewCount: Int? = null,
    val image: String?,
    val lowQualityImage: String? = null,
    val containerId: String? = null,
    val containerUrl: String? = null,
    val containerSelfPath: String?=null,
    val serieTitle: String? = null,
    val day: String? = null,
    val time: String? = null,
    val mediaFiles: ArrayList<Any?>? = null,
    var followSeriesAndTvShows:Boolean?=null,
    val isOriginal: Boolean?=null,
    val containerTypeLabel: String? = null
)
