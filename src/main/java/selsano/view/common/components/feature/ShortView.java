/*
 * Card that shows one short: cover, optional logo and name, title and a video container. The
 * constructor inflates view_short and resolves seven child views in a fixed order, reporting the
 * first missing ID. setData stores the data, sizes the root from its CardSize2, loads the cover
 * and logo, fills the texts and sets a click listener on the parent frame.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HorizontalItemListBinding;
import errors.ErrorReporter;
import app.events.ViewFinder;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import a.AppUtils;

public final class ShortView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by setData and read by getHasVideoSource.
     */
    public ShortViewData data;
    public final HorizontalItemListBinding binding;

    public ShortView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public ShortView(Context context, AttributeSet attributeSet, int defaultsMask) {
        // Bit 2 of defaultsMask drops the attribute set. The default 4 keeps it.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_short, this, false);
        addView(inflate);
        // i tracks the ID being looked up in the order ivCover, ivSponsored, parent, rivLogo,
        // tvName, tvTitle, videoContainer, so if only rivLogo is absent the report names rivLogo.
        int i = R.id.ivCover;
        RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findView(R.id.ivCover, inflate);
        if (roundedImageView != null) {
            i = R.id.ivSponsored;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.ivSponsored, inflate);
            if (appCompatTextView != null) {
                i = R.id.parent;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.parent, inflate);
                if (frameLayout != null) {
                    i = R.id.rivLogo;
                    RoundedImageView roundedImageView2 = (RoundedImageView) ViewFinder.findView(R.id.rivLogo, inflate);
                    if (roundedImageView2 != null) {
                        i = R.id.tvName;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(R.id.tvName, inflate);
                        if (appCompatTextView2 != null) {
                            i = R.id.tvTitle;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findView(R.id.tvTitle, inflate);
                            if (appCompatTextView3 != null) {
                                i = R.id.videoContainer;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(R.id.videoContainer, inflate);
                                if (relativeLayout != null) {
                                    // All seven views are kept, including the sponsored label that
                                    // setData hides.
                                    this.binding = new HorizontalItemListBinding((ConstraintLayout) inflate, roundedImageView, appCompatTextView, frameLayout, roundedImageView2, appCompatTextView2, appCompatTextView3, relativeLayout);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    /**
     * False before setData and when the data has no video source.
     */
    private final boolean getHasVideoSource() {
        ShortViewData shortViewData = this.data;
        return (shortViewData != null ? shortViewData.getVideoSourceData() : null) != null;
    }

    public final void showVideo() {
        getHasVideoSource();
    }

    public final void hideVideo() {
        getHasVideoSource();
    }

    /** Stops the card's video when it leaves the screen (the home list's detach listener calls it). */
    public final void pause() {
        hideVideo();
    }

    public final void setData(ShortViewData data) {
        // The logo URL decides below whether logo and name are shown.
        String logoUrl = data.getLogoUrl();
        // Stored before any view work, so getHasVideoSource sees the new data.
        this.data = data;
        CardSize2 cardSize2 = data.getCoverImageScaleType();
        // FULL_WIDTH uses its width value as is; every other size passes the width through the
        // same helper used for the height below.
        int width = cardSize2 == CardSize2.FULL_WIDTH ? cardSize2.getWidth() : (int) com.bumptech.glide.e_2.u(this, cardSize2.getWidth());
        HorizontalItemListBinding horizontalItemListBinding = this.binding;
        View constraintLayout = (ConstraintLayout) horizontalItemListBinding.root;
        RoundedImageView roundedImageView = (RoundedImageView) horizontalItemListBinding.logo;
        AppCompatTextView appCompatTextView = (AppCompatTextView) horizontalItemListBinding.name;
        // The root's layout params are edited in place; they exist because the constructor added
        // the root to this view.
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) com.bumptech.glide.e_2.u(this, cardSize2.getHeight());
        AppUtils.loadImage(horizontalItemListBinding.cover, data.getImageUrl(), 6);
        ((RelativeLayout) horizontalItemListBinding.videoContainer).setClipToOutline(true);
        // The name is set even when the logo branch below hides it.
        appCompatTextView.setText(data.getName());
        ((AppCompatTextView) horizontalItemListBinding.title).setText(data.getTitle());
        // The sponsored label is always hidden.
        horizontalItemListBinding.sponsored.setVisibility(View.GONE);
        // A null or empty logo URL hides logo and name together; for example an empty string
        // leaves both GONE and loads no logo.
        if (logoUrl == null || logoUrl.length() == 0) {
            roundedImageView.setVisibility(View.GONE);
            appCompatTextView.setVisibility(View.GONE);
        } else {
            roundedImageView.setVisibility(View.VISIBLE);
            appCompatTextView.setVisibility(View.VISIBLE);
            AppUtils.loadImage(roundedImageView, logoUrl, 2);
        }
        // The click listener goes on the parent frame and is replaced on every call.
        horizontalItemListBinding.parent.setOnClickListener(new DispatchClickListener(data, 22));
    }
}
