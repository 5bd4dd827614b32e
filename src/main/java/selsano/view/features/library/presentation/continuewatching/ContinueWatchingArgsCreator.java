/*
 * Rebuilds a ContinueWatchingChildFragmentData from a parcel by reading an item count, that many
 * items, the tab name and the tab index, in that order. Any writer of this parcel must use the
 * same order.
 */
package selsano.view.features.library.presentation.continuewatching;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ContinueWatchingArgsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ContinueWatchingChildFragmentData[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // A negative count makes the ArrayList constructor throw, and a count of zero skips the
        // loop and gives an empty list.
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        while (i != readInt) {
            arrayList.add(parcel.readValue(ContinueWatchingChildFragmentData.class.getClassLoader()));
            i++;
        }
        // valueOf throws if the stored name matches none of the ContinueWatchingTab constants.
        return new ContinueWatchingChildFragmentData(arrayList, ContinueWatchingViewModel.ContinueWatchingTab.valueOf(parcel.readString()), parcel.readInt());
    }
}
