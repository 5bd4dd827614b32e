package com.bumptech.glide;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Base of the send-confirmation-mail request states (idle, loading, success, failure), and the
 * pager's RecyclerView.
 */
public abstract class f_2 {

    /** The video source of a content's media files (the first with an address), or null. */
    public static selsano.view.common.components.feature.VideoSourceData E(List<?> mediaFiles) {
        return ContentUtils.pickVideoSource((List<Object>) mediaFiles);
    }

    /** The RecyclerView a ViewPager2 keeps as its first child. */
    public static RecyclerView y(ViewPager2 pager) {
        return (RecyclerView) pager.getChildAt(0);
    }
}
