/*
 * Rebuilds WatchLaterChildFragmentData from a Parcel in a fixed order: a count and that many
 * values, a ContentTab constant read by name, then an int position.
 */
package selsano.view.features.library.presentation.watchlater;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class WatchLaterChildFragmentDataCreator implements Parcelable.Creator<WatchLaterChildFragmentData> {
    @Override
    public final WatchLaterChildFragmentData createFromParcel(Parcel parcel) {
        int size = parcel.readInt();
        ArrayList items = new ArrayList(size);
        for (int i = 0; i != size; i++) {
            items.add(parcel.readValue(WatchLaterChildFragmentData.class.getClassLoader()));
        }
        // readString runs before readInt because arguments are evaluated left to right. An unknown
        // name makes valueOf throw.
        return new WatchLaterChildFragmentData(items, WatchLaterViewModel.ContentTab.valueOf(parcel.readString()), parcel.readInt());
    }

    @Override
    public final WatchLaterChildFragmentData[] newArray(int size) {
        return new WatchLaterChildFragmentData[size];
    }
}
