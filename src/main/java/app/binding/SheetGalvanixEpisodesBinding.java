/*
 * Holds the episodes sheet's root, loading bar, episode list, four GradientTextView labels and
 * close view as final fields, set once by the constructor; getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.GradientTextView;

/**
 * Binding of sheet_galvanix_episodes: the views SheetGalvanixEpisodesInflater looks up, in its order.
 */
public final class SheetGalvanixEpisodesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ProgressBar loadingView;

    public final RecyclerView rvEpisodes;

    public final GradientTextView tvFirstRange;

    public final GradientTextView tvThirdRange;

    public final GradientTextView tvSecondRange;

    public final GradientTextView title;

    public final View btnClose;

    /**
     * Arguments run first, third, then second range: tvPartsThree fills tvThirdRange before
     * tvPartsTwo fills tvSecondRange. Callers must pass them in that order, not in numeric order.
     */
    public SheetGalvanixEpisodesBinding(LinearLayout root, ProgressBar progressBar, RecyclerView epsRv, GradientTextView tvPartsOne, GradientTextView tvPartsThree, GradientTextView tvPartsTwo, GradientTextView title, View btnClose) {
        this.rootView = root;
        this.loadingView = progressBar;
        this.rvEpisodes = epsRv;
        this.tvFirstRange = tvPartsOne;
        this.tvThirdRange = tvPartsThree;
        this.tvSecondRange = tvPartsTwo;
        this.title = title;
        this.btnClose = btnClose;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
