/*
 * Collects twenty views of the series detail layout under a CoordinatorLayout root into final
 * fields, each assigned once by a single positional constructor; getRoot returns that root.
 * Nothing here looks views up or checks them, so a null argument leaves its field null for
 * readers. The fields are public and final, so readers share the references but cannot rebind
 * them, while the views themselves stay mutable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import selsano.view.common.components.feature.AdView;
import selsano.view.common.components.feature.contentdetail.ContentDetailView;

/**
 * Binding of fragment_series_detail (series / documentary detail): cover, title, date, follow and
 * watch buttons over the content detail tabs, with an ad below.
 */
public final class SeriesDetailBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final AdView adView;

    public final FrameLayout actionButton;

    public final FrameLayout headerView;

    public final FrameLayout dateContainer;

    public final FrameLayout followContainer;

    public final FrameLayout watchButton;

    public final AppCompatImageView headerImage;

    /**
     * ivImageWidget, addButton and contentContainer are typed only as View, so the constructor
     * accepts any view class for them.
     */
    public final View ivImageWidget;

    public final AppCompatImageView placeholderImage;

    public final View addButton;

    public final AppCompatImageView badgeIcon;

    public final LinearLayout llNewEpisode;

    public final LinearLayout llNotificationSettings;

    public final LinearLayout infoContainer;

    public final ShimmerFrameLayout shimmerWatch;

    public final AppCompatTextView dateText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tvWatch;

    public final ContentDetailView contentDetail;

    public final View contentContainer;

    /**
     * There are twenty-one positional parameters, including five FrameLayout in a row, three
     * AppCompatImageView and three AppCompatTextView. A swap among same-typed arguments compiles
     * and only shows as wrong views at runtime, so callers must follow the declared order exactly.
     */
    public SeriesDetailBinding(CoordinatorLayout root, AdView adView, FrameLayout actionButton, FrameLayout headerView, FrameLayout dateContainer, FrameLayout followContainer, FrameLayout watchButton, AppCompatImageView headerImage, View ivImageWidget, AppCompatImageView placeholderImage, View addButton, AppCompatImageView badgeIcon, LinearLayout llNewEpisode, LinearLayout llNotificationSettings, LinearLayout infoContainer, ShimmerFrameLayout shimmerWatch, AppCompatTextView dateText, AppCompatTextView titleText, AppCompatTextView tvWatch, ContentDetailView contentDetail, View contentContainer) {
        this.root = root;
        this.adView = adView;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.dateContainer = dateContainer;
        this.followContainer = followContainer;
        this.watchButton = watchButton;
        this.headerImage = headerImage;
        this.ivImageWidget = ivImageWidget;
        this.placeholderImage = placeholderImage;
        this.addButton = addButton;
        this.badgeIcon = badgeIcon;
        this.llNewEpisode = llNewEpisode;
        this.llNotificationSettings = llNotificationSettings;
        this.infoContainer = infoContainer;
        this.shimmerWatch = shimmerWatch;
        this.dateText = dateText;
        this.titleText = titleText;
        this.tvWatch = tvWatch;
        this.contentDetail = contentDetail;
        this.contentContainer = contentContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
