/*
 * Keeps the views of the categories page, as handed in by its creator, and returns the
 * LinearLayout root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import selsano.view.common.components.feature.DropDownView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the categories page: genre and sort drop-downs over the category container.
 */
public final class FragmentGalvanixCategoriesBinding implements ViewBinding {
    public final LinearLayout root;

    public final DropDownView ddvGenre;

    public final DropDownView ddvSorting;

    public final FrameLayout fragmentCategoryContainer;

    public final FrameLayout frm;

    /**
     * Stores each argument unchanged. ddvGenre and ddvSorting share the type DropDownView, and
     * fragmentCategoryContainer and frm are both FrameLayouts. Swapping either pair therefore
     * compiles but binds the wrong view.
     */
    public FragmentGalvanixCategoriesBinding(LinearLayout root, DropDownView ddvGenre, DropDownView ddvSorting, FrameLayout fragmentCategoryContainer, FrameLayout frm) {
        this.root = root;
        this.ddvGenre = ddvGenre;
        this.ddvSorting = ddvSorting;
        this.fragmentCategoryContainer = fragmentCategoryContainer;
        this.frm = frm;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
