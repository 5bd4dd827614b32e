/*
 * Carries a shorts fragment's arguments as a Parcelable: the source page, whether it was opened
 * from the video player screen, and the list type.
 */
package app.shorts

import android.os.Parcel
import android.os.Parcelable
import app.content.ListType
import app.detail.ParcelCreatorFactory
import selsano.view.common.components.feature.SourcePage

data class GalvaNixFragmentData(
    val sourcePage: SourcePage,
    val fromVideoPlayerScreen: Boolean,
    val publishType: ListType
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GalvaNixFragmentData> = ParcelCreatorFactory(26) as Parcelable.Creator<GalvaNixFragmentData>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sourcePage.writeToParcel(parcel, flags)
        // The boolean is stored as an int, 1 or 0.
        parcel.writeInt(if (fromVideoPlayerScreen) 1 else 0)
        // The list type is written by its enum name rather than its ordinal.
        parcel.writeString(publishType.name)
    }
}
