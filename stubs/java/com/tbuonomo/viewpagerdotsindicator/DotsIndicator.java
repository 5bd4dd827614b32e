package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the dots indicator of com.tbuonomo:dotsindicator, which the registry does not serve.
 * Holds what the app calls: attachTo(ViewPager2) shows one dot per page and marks the current one
 * as selected.
 */
public class DotsIndicator extends LinearLayout {
    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Fails like the library when the pager has no adapter yet. */
    public void attachTo(ViewPager2 pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("DotsIndicator: the pager has no adapter");
        }
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            addView(new View(getContext()), new LayoutParams(16, 16));
        }
        select(pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
