/*
 * Keeps a trailer card's seven views, root included, as final fields assigned once by the
 * constructor. getRoot returns rootView, typed as View, for ViewBinding callers. No lookups or
 * checks happen here, so each field is exactly the reference passed in, and playerView and
 * container stay separate views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of a prime-time trailer card (view_prime_time), as PrimeTimeView builds and reads it;
 * rootView is the root.
 */
public final class PrimeTimeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton goToDetailButton;

    public final AppCompatImageView trailerCover;

    public final PlayerView playerView;

    public final AppCompatTextView description;

    public final AppCompatTextView title;

    /** Where the trailer player (or its ads) is placed. */
    public final FrameLayout container;

    /**
     * description and title are both AppCompatTextView and adjacent, so swapping them compiles and
     * only shows as misplaced text.
     */
    public PrimeTimeBinding(
            ConstraintLayout rootView,
            AppCompatButton goToDetailButton,
            AppCompatImageView trailerCover,
            PlayerView playerView,
            AppCompatTextView description,
            AppCompatTextView title,
            FrameLayout container
    ) {
        this.rootView = rootView;
        this.goToDetailButton = goToDetailButton;
        this.trailerCover = trailerCover;
        this.playerView = playerView;
        this.description = description;
        this.title = title;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
