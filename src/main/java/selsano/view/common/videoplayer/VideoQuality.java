/*
 * Pairs each playback quality with a label string resource and a bitrate. DEFAULT and LOW share
 * the lowest bitrate, and each step up from there doubles it.
 */
package selsano.view.common.videoplayer;

import app.util.common.CommonUtils;

import selsano.view.R;

import kotlin.enums.EnumEntries;

public enum VideoQuality {
    /**
     * The bitrates are powers of two: 524288 is 2^19, 1048576 is 2^20 and 2097152 is 2^21.
     */
    DEFAULT(R.string.default_video_quality, 524288),
    LOW(R.string.low_video_quality, 524288),
    MEDIUM(R.string.medium_video_quality, 1048576),
    HIGH(R.string.high_video_quality, 2097152);

    private static final EnumEntries<VideoQuality> $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static final VideoQualityCompanion Companion = new VideoQualityCompanion();
    private final int bitrate;
    private final int labelId;

    VideoQuality(int labelId, int bitrate) {
        this.labelId = labelId;
        this.bitrate = bitrate;
    }

    public static EnumEntries<VideoQuality> getEntries() {
        return $ENTRIES;
    }

    public final int getBitrate() {
        return this.bitrate;
    }

    public final int getLabelId() {
        return this.labelId;
    }
}
