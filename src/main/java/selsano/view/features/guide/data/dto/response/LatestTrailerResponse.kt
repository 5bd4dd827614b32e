/*
 * Describes the JSON of a latest-trailer response as nested data classes that Gson fills by the
 * exact, case-sensitive keys in each @SerializedName. The envelope holds a data object. Its
 * LatestTrailer array lists items, and each item carries ancestor and tag names, file URLs, media
 * files and named properties with select values. Every field is nullable, so a missing key or a
 * JSON null leaves that field null, and callers must check each level before going deeper.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName

data class LatestTrailerResponse(
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("LatestTrailer")
        val latestTrailer: List<LatestTrailer>?
    ) {
        data class LatestTrailer(
            @SerializedName("Ancestors")
            val ancestors: List<Ancestor>?,
            @SerializedName("ContentTags")
            val contentTags: List<ContentTag>?,
            @SerializedName("Description")
            val description: String?,
            @SerializedName("Duration")
            val duration: Int?,
            @SerializedName("Files")
            val files: List<File>?,
            @SerializedName("IId")
            val iId: Int?,
            @SerializedName("IxName")
            val ixName: String?,
            @SerializedName("Logo")
            val logo: Any?,
            @SerializedName("MediaFiles")
            val mediaFiles: List<MediaFile>?,
            @SerializedName("Properties")
            val properties: List<Property>?,
            @SerializedName("Title")
            val title: String?
        ) {
            data class Ancestor(
                @SerializedName("IxName")
                val ixName: String?
            )

            data class ContentTag(
                @SerializedName("IxName")
                val ixName: String?
            )

            data class File(
                @SerializedName("Url")
                val url: String?
            )

            data class MediaFile(
                @SerializedName("Path")
                val path: String?,
                @SerializedName("Source")
                val source: String?,
                @SerializedName("Status")
                val status: String?
            )

            data class Property(
                @SerializedName("IxName")
                val ixName: String?,
                @SerializedName("SelectValues")
                val selectValues: List<SelectValue>?
            ) {
                /**
                 * Pairs a name with a string value, and a property may hold several of these.
                 */
                data class SelectValue(
                    @SerializedName("IxName")
                    val ixName: String?,
                    @SerializedName("Value")
                    val value: String?
                )
            }
        }
    }
}
