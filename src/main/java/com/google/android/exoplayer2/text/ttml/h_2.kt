package com.google.android.exoplayer2.text.ttml

/** A TTML style as mergeTtmlStyles handles it; a() applies another style's set attributes onto this one. */
class h_2 {
    internal val style = TtmlStyle()

    fun a(other: h_2?): h_2 {
        style.chain(other?.style)
        return this
    }
}
