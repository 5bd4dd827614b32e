package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A list of Parcelables in a parcel: its size (-1 for null), then each item with its class name. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static List<Parcelable> readParcelableList(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        List<Parcelable> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(parcel.readParcelable(StreamUtils.class.getClassLoader()));
        }
        return list;
    }

    public static void writeParcelableList(Parcel parcel, List<Parcelable> list, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(list.size());
        for (Parcelable item : list) {
            parcel.writeParcelable(item, flags);
        }
    }

    /** Closes the stream, ignoring a null stream and any close error (Facebook's Utility.closeQuietly). */
    public static void closeQuietly(java.io.Closeable closeable) {
        com.facebook.internal.Utility.closeQuietly(closeable);
    }
}
