package com.google.android.exoplayer2.drm;

/** A DRM provider with nothing to hand out (the media is not protected). */
public interface g0_2 {
}
