package com.google.android.exoplayer2.source.hls.playlist;

/** A multivariant HLS playlist: holds the library's HlsMultivariantPlaylist (EMPTY: the library's empty one). */
public final class m_2 {
    public static final m_2 EMPTY = new m_2(HlsMultivariantPlaylist.EMPTY);

    public final HlsMultivariantPlaylist playlist;

    public m_2(HlsMultivariantPlaylist playlist) {
        this.playlist = playlist;
    }
}
