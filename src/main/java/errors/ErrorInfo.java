/*
 * Immutable error code and message with value equality. It is parcelled as message first, then
 * code. CREATOR comes from ParcelCreatorFactory kind 17, which has to read the fields back in that
 * same order.
 */
package errors;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.detail.ParcelCreatorFactory;

/** An error code and message carried by the error states; parcels as message, then code. */
public final class ErrorInfo implements Parcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(17);

    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo other = (ErrorInfo) obj;
        // Objects.equals makes two null messages equal, so (5, null) equals (5, null).
        return code == other.code && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Example: code 2 with a null message gives 2 * 31 + 0 = 62.
        return code * 31 + Objects.hashCode(message);
    }

    @Override
    public String toString() {
        return "ErrorInfo(code=" + code + ", message=" + message + ")";
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
    }
}
