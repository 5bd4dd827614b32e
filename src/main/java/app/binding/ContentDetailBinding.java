/*
 * Holds the views of one content-detail tab. The constructor stores each view it is given, and
 * getRoot returns the FrameLayout root. Nothing is inflated or looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.feature.DropDownView;
import selsano.view.common.components.feature.NoContentView;
import selsano.view.common.components.feature.ShortsTitleView;

/**
 * Binding of fragment_content_detail: one content-detail tab (season and sort drop-downs, the
 * list, its progress and empty views, the shorts header).
 */
public final class ContentDetailBinding implements ViewBinding {
    public final FrameLayout root;

    public final DropDownView seasonDropDown;

    public final DropDownView sortDropDown;

    public final FrameLayout filterContainer;

    /**
     * The progress indicator is typed as a LinearLayout, not a ProgressBar, so it is shown or
     * hidden only through View methods such as visibility.
     */
    public final LinearLayout progressBar;

    public final NoContentView emptyView;

    public final RecyclerView recyclerView;

    public final ShortsTitleView shortsHeader;

    /**
     * The two drop-downs share a type, so seasonDropDown must come before sortDropDown. Swapped
     * arguments still compile but flip which control each field names.
     */
    public ContentDetailBinding(FrameLayout root, DropDownView seasonDropDown, DropDownView sortDropDown, FrameLayout filterContainer, LinearLayout progressBar, NoContentView emptyView, RecyclerView recyclerView, ShortsTitleView shortsHeader) {
        this.root = root;
        this.seasonDropDown = seasonDropDown;
        this.sortDropDown = sortDropDown;
        this.filterContainer = filterContainer;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.shortsHeader = shortsHeader;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
