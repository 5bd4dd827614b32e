/*
 * Inflates the contract layout, checks that clMain is present and wraps both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;
import errors.ErrorReporter;
import selsano.view.R;

/**
 * Binding of the contracts screen: the main layout, a tap on which loads the contract.
 */
public final class MovieDetailsFragmentContractBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout clMain;

    public MovieDetailsFragmentContractBinding(ConstraintLayout root, ConstraintLayout clMain) {
        this.root = root;
        this.clMain = clMain;
    }

    public static MovieDetailsFragmentContractBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by hand below when
        // asked.
        View view = inflater.inflate(R.layout.movie_details_fragment_contract, parent, false);
        if (attachToParent) {
            // The view is added before clMain is checked, so it stays in the parent even when the
            // check fails.
            parent.addView(view);
        }
        ConstraintLayout clMain = ViewFinder.findChildViewById(R.id.clMain, view);
        if (clMain == null) {
            // getResourceName gives the id in package:id/name form, so the message names it
            // instead of showing a number.
            ErrorReporter.fail("Missing required view with ID: " + view.getResources().getResourceName(R.id.clMain));
            // When ErrorReporter.fail returns, callers receive null instead of a binding.
            return null;
        }
        return new MovieDetailsFragmentContractBinding((ConstraintLayout) view, clMain);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
