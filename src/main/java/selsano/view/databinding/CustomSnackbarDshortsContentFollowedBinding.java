/*
 * Inflates the followed snackbar layout and finds its "see all" text and arrow inside it. Each
 * lookup must succeed, or a NullPointerException names the first ID that was not found. The
 * binding then keeps the layout root and the two views it found.
 */
package selsano.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import app.events.ViewFinder;
import selsano.view.R;

/**
 * Binding of custom_snackbar_dshorts_content_followed: the "see all" text and arrow the followed
 * snackbar of the shorts player shows.
 */
public final class CustomSnackbarDshortsContentFollowedBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatTextView tvSeeAll;

    public final AppCompatImageView ivRightArrow;

    public CustomSnackbarDshortsContentFollowedBinding(LinearLayout root, AppCompatTextView tvSeeAll, AppCompatImageView ivRightArrow) {
        this.root = root;
        this.tvSeeAll = tvSeeAll;
        this.ivRightArrow = ivRightArrow;
    }

    public static CustomSnackbarDshortsContentFollowedBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so LayoutInflater ignores the layout_ attributes on the root element.
        return inflate(inflater, null, false);
    }

    public static CustomSnackbarDshortsContentFollowedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout's own root and not
        // the parent; the root is attached by hand below.
        View view = inflater.inflate(R.layout.custom_snackbar_dshorts_content_followed, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        // id tracks the lookup in progress, so the exception names the view that failed.
        int id = R.id.tvSeeAll;
        AppCompatTextView tvSeeAll = (AppCompatTextView) ViewFinder.findChildView(id, view);
        if (tvSeeAll != null) {
            id = R.id.ivRightArrow;
            AppCompatImageView ivRightArrow = (AppCompatImageView) ViewFinder.findChildView(id, view);
            if (ivRightArrow != null) {
                return new CustomSnackbarDshortsContentFollowedBinding((LinearLayout) view, tvSeeAll, ivRightArrow);
            }
        }
        // If tvSeeAll is found but ivRightArrow is not, id still holds R.id.ivRightArrow and the
        // message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
