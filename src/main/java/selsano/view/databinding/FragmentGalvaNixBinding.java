package selsano.view.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.feature.ShortPageListView;

/**
 * Binding of fragment_d_shorts: the views its inflater looks up and keeps.
 */
public final class FragmentGalvaNixBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView _ivBack;

    public final ShortPageListView _shortPageView;

    public FragmentGalvaNixBinding(ConstraintLayout root, AppCompatImageView _ivBack, ShortPageListView _shortPageView) {
        this.root = root;
        this._ivBack = _ivBack;
        this._shortPageView = _shortPageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
