package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors to try for a uri and its response headers (ExtractorsFactory). */
public interface p_2 {
    m_2[] c(Uri uri, Map map);
}
