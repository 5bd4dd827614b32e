package com.google.android.exoplayer2.source;

/** Marks a media source listener; it has no calls of its own. */
public interface n {
}
