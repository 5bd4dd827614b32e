package character

import android.os.Parcel
import android.os.Parcelable
import selsano.view.common.components.feature.CharacterViewData

/**
 * The character detail page's argument: the tapped cast entry, and whether it was opened from the
 * player. The entry travels as its four texts; its click handler does not.
 */
data class CharacterDetailArgs(
    val character: CharacterViewData,
    val fromVideoPlayerScreen: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Fields must be written in the same order that createFromParcel reads them. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(character.name)
        dest.writeString(character.characterName)
        dest.writeString(character.imageUrl)
        dest.writeString(character.description)
        dest.writeInt(if (fromVideoPlayerScreen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CharacterDetailArgs> {
            override fun createFromParcel(source: Parcel): CharacterDetailArgs = CharacterDetailArgs(
                CharacterViewData(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<CharacterDetailArgs?> = arrayOfNulls(size)
        }
    }
}
