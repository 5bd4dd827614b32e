/*
 * Carries a description, section and title and makes them Parcelable. The parcel constructor reads
 * the three strings in the order writeToParcel writes them, so reordering only one side would swap
 * fields. FileUiModel writes and reads this inline inside its own parcel.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class MetadataUiModel(
        val description: String?,
        val section: String?,
        val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(section)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetadataUiModel> {
        override fun createFromParcel(parcel: Parcel): MetadataUiModel {
            return MetadataUiModel(parcel)
        }

        override fun newArray(size: Int): Array<MetadataUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
