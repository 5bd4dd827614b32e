/*
 * Four quality levels, each pairing a label string resource with a bitrate that rises from LOW at
 * 600000 to ULTRA at 2400000. The constructor takes the label first and the bitrate second.
 */
package selsano.view.common.videoplayer.galvanix;

import selsano.view.R;

public enum ShortsVideoQuality {
    LOW(R.string.low_video_quality, 600000),
    MEDIUM(R.string.medium_galvanix_video_quality, 800000),
    HIGH(R.string.high_video_quality, 1400000),
    ULTRA(R.string.ultra_video_quality, 2400000);

    private final int bitrate;
    private final int labelId;

    /**
     * Built once from values(), so getEntries lists the constants in declaration order.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final ShortsQualityCompanion Companion = new ShortsQualityCompanion();

    ShortsVideoQuality(int labelId, int bitrate){
        this.labelId = labelId;
        this.bitrate = bitrate;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getBitrate() {
        return this.bitrate;
    }

    public final int getLabelId() {
        return this.labelId;
    }


}
