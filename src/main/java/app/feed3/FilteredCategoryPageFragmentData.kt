/*
 * Carries a filtered category page's filter type, header, data source id and order type, and
 * flattens them into an Android Parcel so they can be put in a Bundle and rebuilt by CREATOR.
 */
package app.feed3

import android.os.Parcel
import android.os.Parcelable
import app.model2.DynamicFilterType

data class FilteredCategoryPageFragmentData(
    val dynamicFilterType: DynamicFilterType,
    val header: String,
    val dataSourceId: String?,
    val orderType: String?
) : Parcelable
{
    companion object {
        // Reads in the order writeToParcel writes: filter type name, header, dataSourceId, orderType.
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilteredCategoryPageFragmentData> {
            // A null string for the filter type or header makes the !! throw, and a name that
            // matches no DynamicFilterType constant makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = FilteredCategoryPageFragmentData(
                DynamicFilterType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FilteredCategoryPageFragmentData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum goes out as its name, which createFromParcel turns back with valueOf, so these
        // four writes must stay in the order it reads them.
        dest.writeString(dynamicFilterType.name)
        dest.writeString(header)
        dest.writeString(dataSourceId)
        dest.writeString(orderType)
    }
}
