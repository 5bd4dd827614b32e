package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;

/** One input buffer to queue: index (a), size (b), crypto info (c), presentation time (d), flags (e). */
public final class e_2 {
    public int a;
    public int b;
    public final MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
