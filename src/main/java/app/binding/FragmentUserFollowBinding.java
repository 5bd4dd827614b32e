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

    public final AppCompatImageView iv_back;

    public final AppCompatImageView iv_empty_state;

    public final SlidingTabLayout slidingTabLayout;

    public final AppCompatTextView tv_empty_state_title;

    public final ViewPager2 viewPager;

    public FragmentUserFollowBinding(ScrollView root, AppCompatImageView iv_back, AppCompatImageView iv_empty_state, SlidingTabLayout slidingTabLayout, AppCompatTextView tv_empty_state_title, ViewPager2 viewPager) {
        this.root = root;
        this.iv_back = iv_back;
        this.iv_empty_state = iv_empty_state;
        this.slidingTabLayout = slidingTabLayout;
        this.tv_empty_state_title = tv_empty_state_title;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
