package com.google.android.exoplayer2.source.rtsp

/** RTSP header names (RFC 2326) in their standard spelling. */
object r_2 {
    private val names = listOf(
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate",
    )

    /** A known header name in any case gives its standard spelling; other names come back unchanged. */
    @JvmStatic
    fun a(name: String): String = names.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
}
