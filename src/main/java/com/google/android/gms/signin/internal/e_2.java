package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.series.SeriesDetailFragmentData;
import guide.GuideFragmentData;

/**
 * One Parcelable.Creator shared by several argument classes; the kind passed in picks the class.
 * Each case reads back what that class's writeToParcel wrote.
 */
@SuppressWarnings("rawtypes")
public final class e_2 implements Parcelable.Creator {

    private final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 11:
                return new GuideFragmentData(parcel.readInt() != 0);
            case 21: {
                String url = parcel.readString();
                return new SeriesDetailFragmentData(url, parcel.readInt() != 0);
            }
            default:
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 11:
                return new GuideFragmentData[size];
            case 21:
                return new SeriesDetailFragmentData[size];
            default:
                return new Object[size];
        }
    }
}
