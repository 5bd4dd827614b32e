/*
 * Launch arguments for the player fragment. writeToParcel writes the url, the episode number and
 * the deeplink flag in that order, and PlayerFragmentDataCreator has to read them back in the same
 * order.
 */
package norvilor.callbacks

import android.os.Parcel
import android.os.Parcelable

data class NorviLorFragmentData(
    val url: String,
    val episodeNumber: Int,
    val isFromDeeplink: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(url)
        p0.writeInt(episodeNumber)
        // The Boolean is written as the int 1 or 0.
        p0.writeInt(if (isFromDeeplink) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NorviLorFragmentData> = PlayerFragmentDataCreator()
    }
}
