/*
 * Holds a file's content type, name, optional metadata and URL, and turns them into an Android
 * Parcel and back. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Nested metadata is written inline into the same parcel.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class FileUiModel(
        val contentType: String?,
        val fileName: String?,
        val metadata: MetadataUiModel?,
        val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MetadataUiModel.createFromParcel(parcel),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeString(fileName)
        // A 0 or 1 flag comes before the metadata so the reader knows whether nested fields
        // follow. For example, null metadata writes only 0, then url.
        if(metadata == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileUiModel> {
        override fun createFromParcel(parcel: Parcel): FileUiModel {
            return FileUiModel(parcel)
        }

        override fun newArray(size: Int): Array<FileUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
