/*
 * Holds the already-found views of one inflated layout as public final fields, so screen code
 * reaches them without lookups. The constructor only stores what it is given, and getRoot returns
 * the top container for the host to attach.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the city news screen (activity_citynews): a header with the back and close buttons,
 * a progress bar and the web view.
 */
public final class GalvaNixCardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Stays private and is reached only through getRoot, as ViewBinding asks.
     */
    private final ConstraintLayout rootView;

    public final ImageButton backButton;

    public final ImageButton buttonClose;

    public final ConstraintLayout webContainer;

    public final ProgressBar progressBar;

    public final WebView webView;

    public GalvaNixCardBinding(
            ConstraintLayout rootView,
            ImageButton backButton,
            ImageButton buttonClose,
            ConstraintLayout header,
            ProgressBar progressBar,
            WebView webView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonClose = buttonClose;
        // The fourth constructor argument, named header, is the view that webContainer exposes.
        this.webContainer = header;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
