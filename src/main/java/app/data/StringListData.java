/*
 * An immutable Parcelable record of six values. writeToParcel flattens them in field order, and
 * the shared CREATOR rebuilds an instance from that stream, so the write sequence and the
 * creator's reads must stay in step. Adding, removing or reordering a field means changing both
 * sides together.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Kind 2 of ContentParcelCreator: two strings, a string list, a count, a string and a flag, in
 * the order the creator reads them back.
 */
public final class StringListData implements Parcelable {
    public final String first;
    public final String second;
    public final ArrayList<String> values;
    public final int count;
    public final String extra;
    public final boolean flag;

    public StringListData(String first, String second, ArrayList<String> values, int count, String extra, boolean flag) {
        this.first = first;
        this.second = second;
        this.values = values;
        this.count = count;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A Parcel carries no field names, so one write out of place shifts every later read.
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeStringList(values);
        parcel.writeInt(count);
        parcel.writeString(extra);
        // The boolean goes out as an int, 1 for true and 0 for false, and must be read back the
        // same way.
        parcel.writeInt(flag ? 1 : 0);
    }

    /**
     * Android looks up this public static field by the name CREATOR; the argument 2 selects this
     * type's reading.
     */
    public static final Parcelable.Creator<StringListData> CREATOR = new app.content.ContentParcelCreator(2);
}
