package selsano.view.features.guide.data.dto.response

import jc.c_2

/**
 * No field has a default, so every argument must be passed, even as null. Each level is nullable,
 * so readers null-check the whole chain.
 */
data class LatestTrailerResponse(
    @c_2("data")
    val data: Data?
) {
    /**
     * latestTrailer can be null as well as empty, so callers handle both.
     */
    data class Data(
        @c_2("LatestTrailer")
        val latestTrailer: List<LatestTrailer>?
    ) {
        /**
         * logo is typed Any?, so its shape is not fixed here and any use needs a type check.
         */
        data class LatestTrailer(
            @c_2("Ancestors")
            val ancestors: List<Ancestor>?,
            @c_2("ContentTags")
            val contentTags: List<ContentTag>?,
            @c_2("Description")
            val description: String?,
            @c_2("Duration")
            val duration: Int?,
            @c_2("Files")
            val files: List<File>?,
            @c_2("IId")
            val iId: Int?,
            @c_2("IxName")
            val ixName: String?,
            @c_2("Logo")
            val logo: Any?,
            @c_2("MediaFiles")
            val mediaFiles: List<MediaFile>?,
            @c_2("Properties")
            val properties: List<Property>?,
            @c_2("Title")
            val title: String?
        ) {
            data class Ancestor(
                @c_2("IxName")
                val ixName: String?
            )

            data class ContentTag(
                @c_2("IxName")
                val ixName: String?
            )

            data class File(
                @c_2("Url")
                val url: String?
            )

            data class MediaFile(
                @c_2("Path")
                val path: String?,
                @c_2("Source")
                val source: String?,
                @c_2("Status")
                val status: String?
            )

            /**
             * selectValues can be null or empty, and each pair's ixName and value can be null
             * independently.
             */
            data class Property(
                @c_2("IxName")
                val ixName: String?,
                @c_2("SelectValues")
                val selectValues: List<SelectValue>?
            ) {
                data class SelectValue(
                    @c_2("IxName")
                    val ixName: String?,
                    @c_2("Value")
                    val value: String?
                )
            }
        }
    }
}
