/*
 * Click handler for the search screen that navigates with the fragment's NavController. Code 0
 * goes back up the navigation stack. Any other code follows action_searchFragment_to_homeFragment
 * with no arguments and no options.
 */
package app.search2;

import android.view.View;

import selsano.view.R;
import selsano.view.features.search.presentation.SearchFragment;
import selsano.view.utils.extensions.DrawableExtensions;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int i) {
        this.action = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, action 1 or -1 goes to the home screen; only 0 navigates up.
        if (this.action != 0) {
            DrawableExtensions.findNavController(this.fragment).navigate(R.id.action_searchFragment_to_homeFragment, null, null);
            return;
        }
        DrawableExtensions.findNavController(this.fragment).navigateUp();
    }
}
