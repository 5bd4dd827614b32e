/*
 * Inflates activity_main and looks up its views by id. The constructor is private, so inflate is
 * the only way to get an instance. The root is cast to FrameLayout, and the coach mark's
 * sub-layout is bound through its own binding class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import databinding.CoachMarkBinding;
import selsano.view.R;
import selsano.view.common.components.feature.MenuView;

/** View binding of activity_main: the nav host, the bottom menus (main, shorts) and the coach mark. */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView container;
    public final MenuView menuView;
    public final MenuView galvanixMenuView;
    public final CoachMarkBinding coachMarkLayout;

    private ActivityMainBinding(View root) {
        this.rootView = (FrameLayout) root;
        // The container field holds the view whose id is navHostFragment.
        this.container = root.findViewById(R.id.navHostFragment);
        this.menuView = root.findViewById(R.id.menuView);
        this.galvanixMenuView = root.findViewById(R.id.galvanixMenuView);
        this.coachMarkLayout = CoachMarkBinding.bind(root.findViewById(R.id.coachMarkLayout));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the tree comes back detached. The
        // caller must add it or set it as the content view.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
