/*
 * Click listener shared by two buttons of CustomSearchView. Mode 0 clears the search text through
 * CustomSearchView.clearText, and any other mode uses clearTextUnfocused, both receiving the same
 * SearchBinding and view.
 */
package selsano.view.common.components.feature;

import android.view.View;

import app.binding.SearchBinding;

public final class CustomSearchViewClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchBinding state;
    public final CustomSearchView searchView;

    public CustomSearchViewClickListener(SearchBinding state, CustomSearchView searchView, int mode) {
        this.mode = mode;
        this.state = state;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CustomSearchView.clearText(state, searchView);
                return;
            default:
                CustomSearchView.clearTextUnfocused(state, searchView);
                return;
        }
    }
}
