/*
 * Holds the master page views and offers inflate, which hands the building to
 * MasterPageBindingInflater instead of doing the lookups here.
 */
package selsano.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import masterpage.view.MasterPageBindingInflater;

/**
 * Binding of the master page, built by MasterPageBindingInflater: back button, progress row, content list and header title.
 */
public final class FragmentMasterPageBinding implements ViewBinding {
    /**
     * A ConstraintLayout root holding the title, back button, progress row and list.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView assetExploreBackButton;

    public final LinearLayout llProgress;

    public final RecyclerView rvContent;

    public final AppCompatTextView tvFragmentTitle;

    /**
     * Fields are set once from the arguments, with no checks.
     */
    public FragmentMasterPageBinding(ConstraintLayout root, AppCompatImageView assetExploreBackButton, LinearLayout llProgress, RecyclerView rvContent, AppCompatTextView tvFragmentTitle) {
        this.root = root;
        this.assetExploreBackButton = assetExploreBackButton;
        this.llProgress = llProgress;
        this.rvContent = rvContent;
        this.tvFragmentTitle = tvFragmentTitle;
    }

    /**
     * Passes inflater, parent and attachToParent through unchanged to the shared inflater instance
     * and returns its binding; whether the view is attached is decided by that call.
     */
    public static FragmentMasterPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return MasterPageBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
