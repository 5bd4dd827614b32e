/*
 * Carries one watch-later tab's sorted items, its tab and its index between fragments in a Bundle,
 * and writes them to a Parcel field by field.
 */
package selsano.view.features.library.presentation.watchlater

import android.os.Parcel
import android.os.Parcelable
import app.model2.ResultUiModel

internal data class WatchLaterChildFragmentData(
    val data: List<ResultUiModel>,
    val categoryType: WatchLaterViewModel.ContentTab,
    val position: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count goes first so a reader knows how many item values follow; fields must be
            // read back in this order: count, items, tab name, position.
            writeInt(data.size)
            for (item in data) {
                writeValue(item)
            }
            writeString(categoryType.name) // Writing the name as String
            writeInt(position)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchLaterChildFragmentData> = WatchLaterChildFragmentDataCreator()
    }

    override fun toString(): String {
        return "WatchLaterChildFragmentData(data=$data, categoryType=$categoryType, position=$position)"
    }
}
