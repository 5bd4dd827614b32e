package norvilor.callbacks

import android.os.Parcel
import android.os.Parcelable

/** Reads NorviLorFragmentData back in the order writeToParcel wrote it: url, episodeNumber, flag. */
class PlayerFragmentDataCreator : Parcelable.Creator<NorviLorFragmentData> {
    override fun createFromParcel(parcel: Parcel): NorviLorFragmentData =
        NorviLorFragmentData(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)

    override fun newArray(size: Int): Array<NorviLorFragmentData?> = arrayOfNulls(size)
}
