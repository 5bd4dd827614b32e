package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import selsano.view.common.components.core.SlidingTabLayout;
import selsano.view.common.components.feature.DropDownView;

/**
 * Binding of fragment_watch_later: the views its inflater looks up and keeps.
 */
public final class FragmentWatchLaterBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatImageView statusDesc;

    public final AppCompatImageView linear1;

    public final LinearLayout linear;

    public final SlidingTabLayout tabs;

    public final DropDownView signOut;

    public final AppCompatTextView variantKey;

    public final AppCompatTextView unused;

    public final ViewPager2 periodStartGenerationMessage;

    public FragmentWatchLaterBinding(LinearLayout root, AppCompatImageView statusDesc, AppCompatImageView linear1, LinearLayout linear, SlidingTabLayout tabs, DropDownView signOut, AppCompatTextView variantKey, AppCompatTextView unused, ViewPager2 periodStartGenerationMessage) {
        this.root = root;
        this.statusDesc = statusDesc;
        this.linear1 = linear1;
        this.linear = linear;
        this.tabs = tabs;
        this.signOut = signOut;
        this.variantKey = variantKey;
        this.unused = unused;
        this.periodStartGenerationMessage = periodStartGenerationMessage;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
