package com.google.android.exoplayer2.ext.ima;

/** IMA extension callback role of CodecAndPushHelper that declares no method of its own. */
public interface i_2 {
}
