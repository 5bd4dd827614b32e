/*
 * Keeps the views of the news detail screen: back and share icons, the article image, title,
 * description, publish time and a WebView for the body. Every reference is handed in by the
 * creator and stored as is; getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.GradientTextView;

/**
 * Binding of fragment_news_detail: the views its inflater looks up and keeps.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivNews;

    public final AppCompatImageView ivShare;

    public final AppCompatTextView tvNewsDescription;

    public final GradientTextView tvNewsTitle;

    public final AppCompatTextView tvPublishedTime;

    public final WebView webView;

    /**
     * Copies each argument to its field. ivBack, ivNews and ivShare share one type, so their order
     * must match the parameter list or the wrong image is bound.
     */
    public FragmentNewsDetailBinding(ConstraintLayout root, AppCompatImageView ivBack, AppCompatImageView ivNews, AppCompatImageView ivShare, AppCompatTextView tvNewsDescription, GradientTextView tvNewsTitle, AppCompatTextView tvPublishedTime, WebView webView) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivNews = ivNews;
        this.ivShare = ivShare;
        this.tvNewsDescription = tvNewsDescription;
        this.tvNewsTitle = tvNewsTitle;
        this.tvPublishedTime = tvPublishedTime;
        this.webView = webView;
    }

    /**
     * Returns the ConstraintLayout typed as a View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
