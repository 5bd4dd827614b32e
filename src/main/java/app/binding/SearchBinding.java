package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the search field: the text box, its clear icon, the framed row and the cancel text.
 */
public final class SearchBinding implements ViewBinding {
    public final FrameLayout root;

    public final AppCompatEditText editText;

    public final ImageView imgClean;

    public final LinearLayout searchContainer;

    public final TextView tvCancel;

    /** The same views under the names the search listeners read: the text field, its clear button and the cancel action. */
    public final AppCompatEditText searchInput;

    public final ImageView clearButton;

    public final TextView actionView;

    public SearchBinding(FrameLayout root, AppCompatEditText editText, ImageView imgClean, LinearLayout searchContainer, TextView tvCancel) {
        this.root = root;
        this.editText = editText;
        this.imgClean = imgClean;
        this.searchContainer = searchContainer;
        this.tvCancel = tvCancel;
        this.searchInput = editText;
        this.clearButton = imgClean;
        this.actionView = tvCancel;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
