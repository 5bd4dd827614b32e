/*
 * Holds one content result as a flat set of properties. Every property is nullable and defaults to
 * null, so an instance can be built with any subset of values, even none. Callers must handle null
 * for each field they read.
 */
package selsano.view.features.home.data.dto

/**
 * The three list fields can be null as a whole and can also contain null elements, so readers need
 * to check both levels.
 */
data class ResultDto(
    val id: String? = null,
    val contentId: String? = null,
    val partCount: Int? = null,
    val partNumber: Int? = null,
    val chapterNo: Int? = null,
    val ancestors: List<AncestorDto?>? = null,
    val contentType: String? = null,
    val coverImageUrl: String? = null,
    val description: String? = null,
    val duration: Long? = null,
    val contentDuration: Int? = null,
    val formattedDuration: String? = null,
    val watchRatio: Double? = null,
    val totalRatio: Double? = null,
    val files: List<FileDto?>? = null,
    val hit: Int? = null,
    val createdDate: String? = null,
    val modifiedDate: String? = null,
    val startDate: String? = null,
    val mediaFile: String? = null,
    val title: String? = null,
    val serieTitle: String? = null,
    val orgTitle: String? = null,
    val containerTitle: String? = null,
    val url: String? = null,
    val ixName: String? = null,
    val viewCount: Int? = null,
    val image: String? = null,
    val lowQualityImage: String? = null,
    val containerId: String? = null,
    val containerUrl: String? = null,
    val containerSelfPath: String? = null,
    val day: String? = null,
    val time: String? = null,
    val mediaFiles: List<MediaFileDto?>? = null,
    val followSeriesAndTvShows: Boolean? = null
)
