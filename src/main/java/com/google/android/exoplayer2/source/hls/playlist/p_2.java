/*
 * Adapts the library's HlsPlaylistParser to ResponseParser, building it once from the wrapped
 * playlists and passing every parse straight through.
 */
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import loading.ResponseParser;

/** HLS playlist parser: hands the parse on to the library's HlsPlaylistParser. */
public final class p_2 implements ResponseParser<HlsPlaylist> {
    private final HlsPlaylistParser parser;

    /**
     * A null multivariant playlist falls back to HlsMultivariantPlaylist.EMPTY and a null previous
     * media playlist is passed on as null.
     */
    public p_2(m_2 multivariantPlaylist, j_2 previousMediaPlaylist) {
        this.parser = new HlsPlaylistParser(multivariantPlaylist == null ? HlsMultivariantPlaylist.EMPTY : multivariantPlaylist.playlist,
                previousMediaPlaylist == null ? null : previousMediaPlaylist.playlist);
    }

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        return parser.parse(uri, inputStream);
    }
}
