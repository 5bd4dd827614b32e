/*
 * Carries one tab's current and archived follow lists, its tab type and its position as a
 * Parcelable value inside a fragment-result bundle.
 */
package selsano.view.features.library.presentation.userfollow

import android.os.Parcel
import android.os.Parcelable
import app.model2.ResultUiModel

data class UserFollowChildFragmentData(
    val currentData: List<ResultUiModel>,
    val archivedData: List<ResultUiModel>,
    val categoryType: UserFollowViewModel.TabType,
    val position: Int
) : Parcelable {

    /**
     * Each list is written as its size followed by its items, then the tab name and position; the
     * creator must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentData.size)
        currentData.forEach { parcel.writeValue(it) }
        parcel.writeInt(archivedData.size)
        archivedData.forEach { parcel.writeValue(it) }
        parcel.writeString(categoryType.name)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = UserFollowChildFragmentDataCreator()
    }
}
