/*
 * Lays the tabs out in a horizontal strip inside a scroll view and draws an underline beneath the
 * tab at scrollPosition, shifted right by scrollOffset tab widths. setViewPager rebuilds the strip
 * from the titles, moves the page callback from any old pager to the new one, and starts the
 * position at the pager's current item. scrollToCurrentTab and onDraw read the same scrollPosition
 * and scrollOffset pair, so the scroll and the underline agree only when both fields are changed
 * together.
 */
package selsano.view.common.components.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.adapter.d_2;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.gradient.OnIndexChangeListener;
import app.ui.events.ClickListener;

/**
 * A row of text tabs over a ViewPager2. A tap on a tab moves the pager (ClickListener kind 4) and
 * tells onIndexChangeListener; paging moves the underline (d_2 kind 4).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /**
     * The scroll view's single child; every tab is added to this strip, never to the scroll view
     * itself.
     */
    public final LinearLayout tabStrip;
    public ViewPager2 mViewPager;
    public boolean smoothScroll;
    public OnIndexChangeListener onIndexChangeListener;
    /**
     * Index of the tab the underline sits under; an index with no tab makes scrolling and drawing
     * do nothing.
     */
    public int scrollPosition;
    /**
     * Fraction of the current tab's width to shift by, 0 when settled: at position 2 and offset
     * 0.5 the underline starts halfway across tab 2.
     */
    public float scrollOffset;
    private final Paint indicatorPaint = new Paint();
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw unless this is cleared, and the underline would never appear.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFFFFFFF);
    }

    /** One tab a title, bound to pager; the first tab is shown. */
    public void setViewPager(ViewPager2 pager, List<String> titles) {
        // Unhooks the previous pager so that a replaced pager no longer moves this layout.
        if (mViewPager != null && pageChangeCallback != null) {
            mViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        mViewPager = pager;
        // Clears the old tabs so that calling this again does not add the titles twice.
        tabStrip.removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            // Converts 12 dp of side padding to pixels: at density 3.0 that is 36 px.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new ClickListener(this, 4));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pageChangeCallback = new d_2(this, 4);
        pager.registerOnPageChangeCallback(pageChangeCallback);
        scrollPosition = pager.getCurrentItem();
        scrollOffset = 0f;
        scrollToCurrentTab();
    }

    public void setOnTabSelectListener(OnIndexChangeListener listener) {
        onIndexChangeListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // Only onTabSelect is forwarded; this class never calls onTabReselect.
        onIndexChangeListener = listener::onTabSelect;
    }

    /** Scrolls so that the tab at scrollPosition, moved by scrollOffset, is in view. */
    public void scrollToCurrentTab() {
        // getChildAt returns null for an index outside the strip, so an empty strip or a stale
        // position returns without scrolling.
        View tab = tabStrip.getChildAt(scrollPosition);
        if (tab == null) {
            return;
        }
        // The target follows the underline's left edge: a tab at left 200 and width 100 with
        // offset 0.3 scrolls to x 230.
        smoothScrollTo(tab.getLeft() + (int) (scrollOffset * tab.getWidth()), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabStrip.getChildAt(scrollPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft() + scrollOffset * tab.getWidth();
        // The underline is 2 dp thick, which is 4 px at density 2.0, and it is drawn flush with
        // the bottom edge.
        float height = 2 * getResources().getDisplayMetrics().density;
        // The underline is as wide as the current tab and keeps that width while the offset moves
        // it toward the next tab.
        canvas.drawRect(left, getHeight() - height, left + tab.getWidth(), getHeight(), indicatorPaint);
    }
}
