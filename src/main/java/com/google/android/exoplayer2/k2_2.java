package com.google.android.exoplayer2;

/** ExoPlayer's ParserException, under the name its callers use (the constructor is protected there). */
public final class k2_2 extends ParserException {
    public k2_2(@androidx.annotation.Nullable String message, @androidx.annotation.Nullable Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}
