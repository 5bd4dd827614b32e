package photogallery2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One photo gallery as the detail screen shows it (passed under "data" or built from the fetched
 * gallery). path is the site path that share appends to the site root; flag is stored on
 * MainActivity when the screen is left.
 */
@Parcelize
data class PhotoGalleryDetail(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val imageUrl: String?,
    @JvmField val thumbnails: List<String>?,
    @JvmField val path: String?,
    @JvmField val flag: Boolean
) : Parcelable {
    /** openedInHost is the flag (the gallery tab's opener, ResumeNavigationLambda, names it so). */
    fun copy(openedInHost: Boolean) = copy(flag = openedInHost)
}
