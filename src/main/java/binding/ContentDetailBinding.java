/*
 * Gives callers the detail layout's root, tab strip and pager as typed fields, set once by the
 * constructor.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import selsano.view.common.components.core.SlidingTabLayout;

/** View binding of view_detail_content, built by ContentDetailView: the sub-menu tabs over their pages. */
public final class ContentDetailBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final SlidingTabLayout slidingTabLayout;
    public final ViewPager2 viewPager;

    public ContentDetailBinding(LinearLayout root, SlidingTabLayout slidingTabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.slidingTabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The LinearLayout root is returned widened to View, which is the type the ViewBinding
     * interface declares.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
