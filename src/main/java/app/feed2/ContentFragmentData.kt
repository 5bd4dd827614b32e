/*
 * Parcelable pair of a content type and an optional key; the type travels as its enum constant
 * name, so the writing and reading sides must share the same constants.
 */
package app.feed2

import android.os.Parcel
import android.os.Parcelable

data class ContentFragmentData(
    val contentType: ContentType,
    val metaKey: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType.name)
        parcel.writeString(metaKey)
    }

    companion object CREATOR : Parcelable.Creator<ContentFragmentData> {
        override fun createFromParcel(parcel: Parcel): ContentFragmentData {
            // Reads in the same order writeToParcel writes, type name first and then key; an
            // unknown name makes valueOf throw.
            return ContentFragmentData(ContentType.valueOf(parcel.readString()!!), parcel.readString())
        }

        override fun newArray(size: Int): Array<ContentFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
