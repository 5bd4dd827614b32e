package com.google.android.exoplayer2.source.hls.playlist;

/** A media HLS playlist: holds the library's HlsMediaPlaylist. */
public final class j_2 {
    public final HlsMediaPlaylist playlist;

    public j_2(HlsMediaPlaylist playlist) {
        this.playlist = playlist;
    }
}
