/*
 * Holds the Applications tab's root and its two custom views, the slider and the grid. The
 * constructor stores the views it is given without looking any of them up. getRoot returns the
 * ConstraintLayout passed in.
 */
package selsano.view.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import selsano.view.common.components.feature.ApplicationsSliderView;
import selsano.view.common.components.feature.ApplicationsView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the Applications tab: the slider over the grid of mini-apps.
 */
public final class FragmentApplicationsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ApplicationsSliderView applicationsSliderView;

    public final ApplicationsView applicationsView;

    public FragmentApplicationsBinding(ConstraintLayout root, ApplicationsSliderView applicationsSliderView, ApplicationsView applicationsView) {
        this.root = root;
        this.applicationsSliderView = applicationsSliderView;
        this.applicationsView = applicationsView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
