/*
 * Inflates a video card layout. setData makes a tap on its image open a VideoFragment dialog for
 * the given URL through the supplied FragmentManager. Until setData runs, the image has no click
 * listener.
 */
package com.lorlemex.norlavik.namazmodule.view.component;


import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

@SuppressLint({"SetJavaScriptEnabled"})
public final class VideoComponent extends ConstraintLayout {
    public VideoComponent(Context context, AttributeSet attribute) {
        super(context, attribute);
        View.inflate(context, R.layout.video_component_layout, this);
    }

    private static final void openVideoDialog(String videoUrl, FragmentManager fm, View it) {
        // Each click builds a new fragment with the URL captured when setData ran.
        VideoFragment dialogFragment = new VideoFragment(videoUrl);
        UtilKt.showDialogFragment(fm, dialogFragment);
    }

    public static void onVideoClick(String videoUrl, FragmentManager fm, View it) {
        openVideoDialog(videoUrl, fm, it);
    }

    // Calling this again replaces the listener, so later taps use the newest URL and
    // FragmentManager.
    public final void setData(String videoUrl, FragmentManager fm) {
        ((ImageView) findViewById(R.id.kabe_imageView)).setOnClickListener(it -> onVideoClick(videoUrl, fm, it));
    }
}
