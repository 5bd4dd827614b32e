/*
 * Keeps the views of the followed-content screen: a back icon, a sliding tab strip over a
 * ViewPager2, and an empty-state image with text. All references are passed in; getRoot returns
 * the ScrollView root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import selsano.view.common.components.core.SlidingTabLayout;

/**
 * Binding of fragment_user_follow: the views its inflater looks up and keeps.
 */
public final class FragmentUserFollowBinding implements ViewBinding {
    public final ScrollView root;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView emptyStateImage;

    public final SlidingTabLayout tabLayout;

    public final AppCompatTextView tvEmptyStateInfo1;

    public final ViewPager2 viewPager;

    /**
     * Stores each argument unchanged. ivBack and emptyStateImage are both AppCompatImageView, so
     * swapping them compiles and binds the wrong image.
     */
    public FragmentUserFollowBinding(ScrollView root, AppCompatImageView ivBack, AppCompatImageView emptyStateImage, SlidingTabLayout tabLayout, AppCompatTextView tvEmptyStateInfo1, ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.emptyStateImage = emptyStateImage;
        this.tabLayout = tabLayout;
        this.tvEmptyStateInfo1 = tvEmptyStateInfo1;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
