package config;

import android.os.Parcel;
import android.os.Parcelable;

import app.detail.ParcelCreatorFactory;

/** Kind 20 of ParcelCreatorFactory. The creator hands it the parcel and reads nothing of its own, so it carries no fields. */
public final class ConfigData implements Parcelable {
    public static final Parcelable.Creator<ConfigData> CREATOR = (Parcelable.Creator) new ParcelCreatorFactory(20);

    public ConfigData() {
    }

    public ConfigData(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
