/*
 * Carries a master page's filter type, header and optional data source ID between screens as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order. The filter type
 * travels as its enum name and is restored with valueOf, which throws on an unknown name.
 */
package masterpage.view

import android.os.Parcel
import android.os.Parcelable
import app.model2.DynamicFilterType

data class MasterPageFragmentData(
    val dynamicFilterType: DynamicFilterType,
    val header: String,
    val dataSourceId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MasterPageFragmentData> {
        override fun createFromParcel(parcel: Parcel): MasterPageFragmentData {
            return MasterPageFragmentData(
                dynamicFilterType = DynamicFilterType.valueOf(
                    parcel.readString()!!),
                header = parcel.readString()!!,
                dataSourceId = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<MasterPageFragmentData?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(dynamicFilterType.name)
            writeString(header)
            writeString(dataSourceId)
        }
    }
}
