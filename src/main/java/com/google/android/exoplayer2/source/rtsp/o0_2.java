package com.google.android.exoplayer2.source.rtsp;

/**
 * An RTSP media source, as m_2's kind 10 holds it beside its track list (exoplayer-rtsp is not
 * served).
 */
public final class o0_2 {
}
