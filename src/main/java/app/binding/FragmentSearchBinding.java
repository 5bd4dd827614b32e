/*
 * Holds the views of the search screen: the search field, history, tags and results lists, an
 * empty-list block and their headings. Every reference is passed to the constructor, which the
 * static inflate reaches through FragmentSearchBindingInflater. Three accessors expose the history
 * list, results list and empty block, and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import selsano.view.common.components.feature.CustomSearchView;

import androidx.viewbinding.ViewBinding;

import app.search2.FragmentSearchBindingInflater;

/**
 * Binding of the search screen, built by FragmentSearchBindingInflater.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatButton btnBacktoHome;

    public final CustomSearchView csvSearch;

    public final AppCompatImageView ivBack;

    public final LinearLayout llEmptyList;

    public final RecyclerView rvHistory;

    public final RecyclerView rvSearchItems;

    public final RecyclerView rvTags;

    public final AppCompatTextView tvPopularSearches;

    public final AppCompatTextView tvSearchResults;

    /**
     * Copies each argument to its field unchanged. rvHistory, rvSearchItems and rvTags are all
     * RecyclerView, root and llEmptyList are both LinearLayout, and the two headings share
     * AppCompatTextView. An order mistake in any of these groups compiles and binds the wrong
     * view.
     */
    public FragmentSearchBinding(LinearLayout root, AppCompatButton btnBacktoHome, CustomSearchView csvSearch, AppCompatImageView ivBack, LinearLayout llEmptyList, RecyclerView rvHistory, RecyclerView rvSearchItems, RecyclerView rvTags, AppCompatTextView tvPopularSearches, AppCompatTextView tvSearchResults) {
        this.root = root;
        this.btnBacktoHome = btnBacktoHome;
        this.csvSearch = csvSearch;
        this.ivBack = ivBack;
        this.llEmptyList = llEmptyList;
        this.rvHistory = rvHistory;
        this.rvSearchItems = rvSearchItems;
        this.rvTags = rvTags;
        this.tvPopularSearches = tvPopularSearches;
        this.tvSearchResults = tvSearchResults;
    }

    /**
     * Hands its arguments unchanged to FragmentSearchBindingInflater.INSTANCE and returns the
     * binding it produces.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentSearchBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    /** The history list, the results grid and the empty view under the names ViewCallbackLambda kind 4 uses. */
    public RecyclerView getRecyclerView() {
        // Returns rvHistory, not rvSearchItems; the search results list comes from getResultsView.
        return rvHistory;
    }

    public RecyclerView getResultsView() {
        return rvSearchItems;
    }

    public LinearLayout getEmptyView() {
        return llEmptyList;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout root as a View.
        return root;
    }
}
