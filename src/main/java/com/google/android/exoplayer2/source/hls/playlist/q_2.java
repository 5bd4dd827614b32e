package com.google.android.exoplayer2.source.hls.playlist;

import loading.ResponseParser;

/**
 * Makes HLS playlist parsers (HlsPlaylistParserFactory's shape): a plain parser (l), or one that
 * reads a media playlist against its multivariant playlist and the previous load (e).
 */
public interface q_2 {
    ResponseParser l();

    ResponseParser e(m_2 multivariantPlaylist, j_2 previousMediaPlaylist);
}
