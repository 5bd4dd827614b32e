package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the zoomable image view of com.github.chrisbanes:PhotoView, which the registry does
 * not serve. The gallery pages only build it and set scale type, size and background, which a plain
 * image view does; pinch zoom is not there.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
