package app.databinding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The city news screen's views (layout activity_citynews); CityNewsActivity looks them up itself and
 * hands them in.
 */
public final class GalvaNixCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final ImageButton buttonClose;
    public final ConstraintLayout webContainer;
    public final ProgressBar progressBar;
    public final WebView webView;

    public GalvaNixCardBinding(ConstraintLayout rootView, ImageButton backButton, ImageButton buttonClose,
            ConstraintLayout webContainer, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonClose = buttonClose;
        this.webContainer = webContainer;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
