/*
 * Pairs a name with a URL and makes the pair Parcelable. writeToParcel writes name then url, and
 * the parcel constructor reads them back in that order. Swapping either side alone would exchange
 * the two values.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ReferenceAdapterUiModel (val name: String?, val url: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferenceAdapterUiModel> {
        override fun createFromParcel(parcel: Parcel): ReferenceAdapterUiModel {
            return ReferenceAdapterUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ReferenceAdapterUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
