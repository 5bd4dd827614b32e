/*
 * Holds the root of a shorts player layout, its player page list, and a text view and progress row
 * whose names refer to ads.
 */
package selsano.view.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.feature.ShortPlayerPageListView;

/**
 * Binding of fragment_d_shorts_player: the views its inflater looks up and keeps.
 */
public final class FragmentNorviLorBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayoutCompat llAdProgress;

    public final ShortPlayerPageListView mainRVPlayer;

    public final AppCompatTextView tvAd;

    /**
     * The four views are stored as passed, with no null or type checks; each field is final, so a
     * binding stays bound to one inflated layout.
     */
    public FragmentNorviLorBinding(ConstraintLayout root, LinearLayoutCompat llAdProgress, ShortPlayerPageListView mainRVPlayer, AppCompatTextView tvAd) {
        this.root = root;
        this.llAdProgress = llAdProgress;
        this.mainRVPlayer = mainRVPlayer;
        this.tvAd = tvAd;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
