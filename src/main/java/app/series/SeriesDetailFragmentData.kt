/*
 * Parcelable navigation data for series detail, holding a URL and whether the screen was opened
 * from the video player.
 */
package app.series

import android.os.Parcel
import android.os.Parcelable

data class SeriesDetailFragmentData(val url: String, val fromVideoPlayerScreen: Boolean) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesDetailFragmentData> =
            com.google.android.gms.signin.internal.e_2(21) as Parcelable.Creator<SeriesDetailFragmentData>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The URL is written first, then the Boolean as 1 or 0. CREATOR must read them back in
        // that order.
        dest.writeInt((if (fromVideoPlayerScreen) 1 else 0))
    }
}
