/*
 * Carries the cast screen's arguments across a Parcel. writeToParcel and createFromParcel must
 * keep the same field order: title, show URL, list type name, then the flag.
 */
package cast

import android.os.Parcel
import android.os.Parcelable
import app.content.ListType

data class CastFragmentData(
    val title: String,
    val showUrl: String,
    val publishType: ListType,
    val fromVideoPlayerScreen: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(showUrl)
        // The enum is stored by name and restored with valueOf, so renaming a ListType constant
        // makes older parcels throw on read.
        dest.writeString(publishType.name)
        // The boolean travels as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (fromVideoPlayerScreen) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CastFragmentData> {
            override fun createFromParcel(source: Parcel): CastFragmentData = CastFragmentData(
                title = source.readString()!!,
                showUrl = source.readString()!!,
                publishType = ListType.valueOf(source.readString()!!),
                fromVideoPlayerScreen = source.readInt() != 0
            )
            override fun newArray(size: Int): Array<CastFragmentData?> = arrayOfNulls(size)
        }
    }
}
