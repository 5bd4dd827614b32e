package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecInfo;

/**
 * The device's codec list (the shape of MediaCodecUtil's private MediaCodecListCompat): count (k),
 * codec at an index (b), whether secure decoders are listed apart (m), whether a feature is
 * supported (h) or required (j).
 */
public interface a0_2 {
    int k();

    MediaCodecInfo b(int index);

    boolean m();

    boolean h(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean j(String name, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
