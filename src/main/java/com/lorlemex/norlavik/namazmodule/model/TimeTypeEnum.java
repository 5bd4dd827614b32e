/*
 * Lists six daily time slots in declaration order from FAJR to ISHA, pairing each lowercase key
 * with an Android string resource id for its label. getEntries returns a cached Kotlin EnumEntries
 * list that keeps that same order.
 */
package com.lorlemex.norlavik.namazmodule.model;

import com.lorlemex.norlavik.namazmodule.R;


public enum TimeTypeEnum {
    FAJR("fajr", R.string.imsak_time),
    SUNRISE("sunrise", R.string.gunes_time),
    DHUHR("dhuhr", R.string.ogle_time),
    ASR("asr", R.string.ikindi_time),
    MAGHRIB("maghrib", R.string.aksam_time),
    ISHA("isha", R.string.yatsi_time);

    private static final kotlin.enums.EnumEntries<TimeTypeEnum> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Holds an R.string id, not text; callers must resolve it through Android resources to get the
     * label.
     */
    private final int timeDesc;
    private final String timeName;

    /**
     * The key comes first and the resource id second; swapping the arguments would not compile,
     * since they differ in type.
     */
    private TimeTypeEnum(String timeName, int timeDesc) {
        this.timeName = timeName;
        this.timeDesc = timeDesc;
    }

    public final String getTimeName() {
        return this.timeName;
    }

    public final int getTimeDesc() {
        return this.timeDesc;
    }

    public static kotlin.enums.EnumEntries<TimeTypeEnum> getEntries() {
        return $ENTRIES;
    }
}
