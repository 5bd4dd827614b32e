/*
 * Holds the views of the content detail layout. The constructor takes sixteen views and fills
 * twenty-two final fields: three extra fields take the expandButton object and three take the
 * description object, so those aliases can never differ from their source. getRoot returns the
 * FrameLayout root.
 */
package selsano.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import selsano.view.common.components.core.GradientTextView;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.common.components.feature.AdView;
import selsano.view.common.components.feature.contentdetail.ContentDetailView;

/**
 * Binding of fragment_video_content_detail, the content detail under the player: programme image,
 * title, date and expandable description, follow / save / share / premium buttons, the detail tabs
 * and an ad. The description and its toggle are also reached under the names their callers use.
 */
public final class FragmentVideoContentDetailBinding implements ViewBinding {
    public final FrameLayout root;

    public final AdView adView;

    public final AppBarLayout scrollHost;

    public final AppCompatTextView followButton;

    /**
     * infoButton is a LinearLayout, while the follow, save and share buttons are
     * AppCompatTextViews.
     */
    public final LinearLayout infoButton;

    public final AppCompatTextView saveButton;

    public final AppCompatTextView shareButton;

    public final ConstraintLayout detailLayout;

    public final CoordinatorLayout coordinator;

    public final FrameLayout contentRoot;

    public final RoundedImageView posterImage;

    public final AppCompatTextView expandButton;

    public final AppCompatTextView collapseButton;

    public final AppCompatTextView toggleButton;

    public final AppCompatTextView btnToggle;

    public final GradientTextView description;

    public final GradientTextView descriptionText;

    public final GradientTextView tvDescription;

    public final GradientTextView summaryText;

    public final AppCompatTextView broadcastTimeText;

    public final AppCompatTextView titleText;

    public final ContentDetailView contentDetailView;

    /**
     * Parameter order differs from field order: the alias fields have no parameters of their own,
     * so description directly follows expandButton here.
     */
    public FragmentVideoContentDetailBinding(FrameLayout root, AdView adView, AppBarLayout scrollHost, AppCompatTextView followButton, LinearLayout infoButton, AppCompatTextView saveButton, AppCompatTextView shareButton, ConstraintLayout detailLayout, CoordinatorLayout coordinator, FrameLayout contentRoot, RoundedImageView posterImage, AppCompatTextView expandButton, GradientTextView description, AppCompatTextView broadcastTimeText, AppCompatTextView titleText, ContentDetailView contentDetailView) {
        this.root = root;
        this.adView = adView;
        this.scrollHost = scrollHost;
        this.followButton = followButton;
        this.infoButton = infoButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.detailLayout = detailLayout;
        this.coordinator = coordinator;
        this.contentRoot = contentRoot;
        this.posterImage = posterImage;
        this.expandButton = expandButton;
        // collapseButton, toggleButton and btnToggle get the expandButton object itself, so a
        // listener or text set through any of the four names replaces what another one set.
        this.collapseButton = expandButton;
        this.toggleButton = expandButton;
        this.btnToggle = expandButton;
        this.description = description;
        // The same holds for the description: descriptionText, tvDescription and summaryText are
        // the description GradientTextView, so text set through one is what all four read back.
        this.descriptionText = description;
        this.tvDescription = description;
        this.summaryText = description;
        this.broadcastTimeText = broadcastTimeText;
        this.titleText = titleText;
        this.contentDetailView = contentDetailView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
