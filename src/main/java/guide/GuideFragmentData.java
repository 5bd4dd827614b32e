/*
 * A Parcelable value that holds one flag, fromVideoPlayerScreen, with equality based on that flag
 * alone.
 */
package guide;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.o8_2;

public final class GuideFragmentData implements Parcelable {

    public static final Parcelable.Creator<GuideFragmentData> CREATOR = new com.google.android.gms.signin.internal.e_2(11);
    public final boolean fromVideoPlayerScreen;

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GuideFragmentData)) {
            return false;
        }
        GuideFragmentData guideFragmentData = (GuideFragmentData)object;
        return this.fromVideoPlayerScreen == guideFragmentData.fromVideoPlayerScreen;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps
        // hashing consistent with equals.
        if (this.fromVideoPlayerScreen) {
            return 1231;
        }
        return 1237;
    }

    public final String toString() {
        return o8_2.m("GuideFragmentData(fromVideoPlayerScreen=", ")", this.fromVideoPlayerScreen);
    }

    public final void writeToParcel(Parcel parcel, int n) {
        // Throws on a null parcel before anything is written.
        parcel.getClass();
        // The flag is the only value written, stored as an int: 1 for true and 0 for false.
        parcel.writeInt(this.fromVideoPlayerScreen ? 1 : 0);
    }

    public GuideFragmentData(boolean bl) {
        this.fromVideoPlayerScreen = bl;
    }
}
