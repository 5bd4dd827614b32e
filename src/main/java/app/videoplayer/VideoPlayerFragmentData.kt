/*
 * Carries the arguments for the video player screen as a Parcelable, written field by field and
 * read back through the shared creator.
 */
package app.videoplayer

import android.os.Parcel
import android.os.Parcelable
import app.content.ContentParcelCreator
import selsano.view.common.components.feature.VideoSourceData

data class VideoPlayerFragmentData(
    val url: String? = null,
    val isLivestream: Boolean = false,
    val duration: Long = 0L,
    val fromPage: String = "",
    val isTrailer: Boolean = false,
    val videoSource: VideoSourceData? = null
) : Parcelable {
    /**
     * Keeps the first path segment behind a slash: "/show-a/ep-2" splits into "", "show-a", "ep-2"
     * and gives "/show-a". A url with no slash comes back unchanged, and a null url gives "".
     */
    fun relativePath(): String { return url?.split("/")?.getOrNull(1)?.let { "/$it" } ?: url ?: "" }

    /**
     * The masked form LibraryFragment calls (mask 50: isLivestream, isTrailer and videoSource keep
     * their defaults; url, duration and fromPage are given).
     */
    constructor(defaults: Int, duration: Long, url: String, fromPage: String) : this(url = url, duration = duration, fromPage = fromPage)

    override fun describeContents(): Int = 0

    /**
     * The field order here, including the 0/1 presence flag before videoSource, is the parcel
     * format, so the creator has to read fields back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (isLivestream) 1 else 0)
        parcel.writeLong(duration)
        parcel.writeString(fromPage)
        parcel.writeInt(if (isTrailer) 1 else 0)
        if (videoSource == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        videoSource.writeToParcel(parcel, flags)
    }

    @Suppress("UNCHECKED_CAST")
    companion object { @JvmField val CREATOR: Parcelable.Creator<VideoPlayerFragmentData> = ContentParcelCreator(5) as Parcelable.Creator<VideoPlayerFragmentData> }
}
