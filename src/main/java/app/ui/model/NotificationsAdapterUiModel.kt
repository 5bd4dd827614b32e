/*
 * Holds one notification entry's id, attribute, program title, cover image URL, checked and
 * enabled flags, and URL, and makes it Parcelable. The parcel constructor reads each field in the
 * order writeToParcel writes it, so both sides must change together.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationsAdapterUiModel (val id: String?, val attribute: String?,
                                        val programTitle: String?, val coverImageUrl: String?,
                                        val isChecked: Boolean, val isEnabled: Boolean,
                                        val url: String) : Parcelable {
    /**
     * url is non-null, so its read is asserted with !!. A null string in that slot throws
     * NullPointerException while the object is being rebuilt.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(attribute)
        parcel.writeString(programTitle)
        parcel.writeString(coverImageUrl)
        // Booleans travel as ints. True writes 1, and a value reads back as true only when the int
        // equals 1; any other value reads as false.
        parcel.writeInt((if (isChecked) 1 else 0))
        parcel.writeInt((if (isEnabled) 1 else 0))
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsAdapterUiModel> {
        override fun createFromParcel(parcel: Parcel): NotificationsAdapterUiModel {
            return NotificationsAdapterUiModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationsAdapterUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
