package com.google.android.exoplayer2.drm;

/** Something to release when its player is done with it. */
public interface y_2 {
    void release();
}
