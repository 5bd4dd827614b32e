package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/** Points an extractor or a metadata retriever at a media source held in data. */
interface MediaSourceInitializer {
    @Throws(IOException::class)
    fun initExtractor(extractor: MediaExtractor, data: Any?)

    fun initRetriever(retriever: MediaMetadataRetriever, data: Any?)
}
