package contextfix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.collections.SetsKt;

/**
 * The Hilt fragments' context-fix flag, the null checks of the ad-session SDK, the safe-parcel
 * writers and a few small builders, in one place.
 */
public class ContextUtils {
    protected ContextUtils() {
    }

    /** Whether the application turned the Hilt fragment getContext() fix off. */
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean shouldDisableGetContextFix(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean requiresContextFix(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean hasUnsafeContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean checkContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isActivityContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean m(Context context) {
        return isGetContextFixDisabled(context);
    }

    /** Throws IllegalArgumentException with the message when value is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static <T> T requireNotNull(T value, String message) {
        return checkNotNull(value, message);
    }

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    public static Handler newHandler(Looper looper) {
        return new Handler(looper);
    }

    public static Handler forLooper(Looper looper) {
        return new Handler(looper);
    }

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    /** Starts a safe-parcel object (header is the object marker) and returns its start position. */
    public static int beginObject(int header, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObject(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes a field header with its size in the upper half. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
