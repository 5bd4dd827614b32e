/*
 * Keeps the views of an in-app web page: a toolbar row holding a gradient title and the WebView.
 * The root ConstraintLayout is returned by getRoot.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.GradientTextView;

/**
 * Binding of fragment_in_app_view: the views its inflater looks up and keeps.
 */
public final class FragmentInAppViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayoutCompat toolbar;

    public final GradientTextView tvTitle;

    public final WebView webView;

    /**
     * Stores each reference as given. All four types differ, so an argument order mistake does not
     * compile.
     */
    public FragmentInAppViewBinding(ConstraintLayout root, LinearLayoutCompat toolbar, GradientTextView tvTitle, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
