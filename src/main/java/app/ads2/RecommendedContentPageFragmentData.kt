/*
 * Carries the page's arguments through a Bundle as a hand-written Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: enum name, header, data-source id, then the
 * dismiss callback.
 */
package app.ads2

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import app.model2.DynamicFilterType

data class RecommendedContentPageFragmentData(
	val dynamicFilterType: DynamicFilterType,
	val header: String,
	val dataSourceId: String?,
	val onDismiss: (() -> Unit)? = null
): Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dynamicFilterType.name)
		parcel.writeString(header)
		parcel.writeString(dataSourceId)
		// A null callback is written as null and is read back as null.
		parcel.writeSerializable(onDismiss as Serializable?)
	}

	companion object CREATOR : Parcelable.Creator<RecommendedContentPageFragmentData> {

		override fun createFromParcel(parcel: Parcel): RecommendedContentPageFragmentData {
			// valueOf throws on an unknown enum name, and a null header fails the !! check.
			return RecommendedContentPageFragmentData(
				dynamicFilterType = DynamicFilterType.valueOf(parcel.readString()!!),
				header = parcel.readString()!!,
				dataSourceId = parcel.readString(),
				onDismiss = parcel.readSerializable() as (() -> Unit)?,
			)
		}

		override fun newArray(size: Int): Array<RecommendedContentPageFragmentData?> {
			return arrayOfNulls(size)
		}
	}
}
