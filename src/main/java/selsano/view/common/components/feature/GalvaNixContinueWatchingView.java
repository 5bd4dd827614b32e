/*
 * Displays one continue-watching card made of a cover image, a title, a chapter label and a
 * progress bar over a background. The constructor resolves five child views into a binding and
 * fails if any is missing. setData sizes the cover from the data's dimensions, gives the card root
 * the same width and loads the image. It then sets the texts and visibility, and sets the bar
 * width only after its background has a measured width.
 */
package selsano.view.common.components.feature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import a.AppUtils;
import app.events.ViewFinder;
import viewbindings.DShortsCardBinding;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import errors.ErrorReporter;

public final class GalvaNixContinueWatchingView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;
    public final DShortsCardBinding binding;

    public GalvaNixContinueWatchingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_galvanix_continue_watching_item, this, false);
        addView(inflate);

        // i tracks the ID under lookup, so the failure message names the first missing view.
        int i = R.id.flBarBg;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.flBarBg, inflate);
        if (frameLayout != null) {
            i = R.id.rivCover;
            RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(R.id.rivCover, inflate);
            if (roundedImageView != null) {
                i = R.id.tvChapterNo;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvChapterNo, inflate);
                if (appCompatTextView != null) {
                    i = R.id.tvTitle;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTitle, inflate);
                    if (appCompatTextView2 != null) {
                        i = R.id.viewBar;
                        View findViewById = ViewFinder.findChildViewById(R.id.viewBar, inflate);
                        if (findViewById != null) {
                            this.binding = new DShortsCardBinding(
                                    (ConstraintLayout) inflate, frameLayout, roundedImageView, appCompatTextView, appCompatTextView2, findViewById, 2);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. If fail returns, throw null raises a
        // NullPointerException.
        String resourceName = inflate.getResources().getResourceName(i);
        ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
        throw null;
    }

    @SuppressLint("SetTextI18n")
    public final void setData(ShortsContinueWatchingViewData data) {
        DShortsCardBinding binding = this.binding;

        RoundedImageView roundedImageView = (RoundedImageView) binding.cover;
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        Dimensioned dimensioned = data.getCoverImageScaleType();
        // Width and height both go through the same conversion with this view and are then
        // truncated to int.
        layoutParams.width = (int) com.bumptech.glide.e_2.u(this, dimensioned.getWidth());
        RoundedImageView roundedImageView2 = (RoundedImageView) binding.cover;
        roundedImageView2.getLayoutParams().height = (int) com.bumptech.glide.e_2.u(this, dimensioned.getHeight());
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.rootLayout;
        // The root gets exactly the cover's width, so the card is as wide as its image. The params
        // are changed in place, and no setLayoutParams call follows.
        constraintLayout.getLayoutParams().width = roundedImageView2.getLayoutParams().width;

        AppUtils.loadImage(roundedImageView2, data.getImageUrl(), 6);
        // Replaces any earlier listener with one that captures the current data.
        constraintLayout.setOnClickListener(new DispatchClickListener(data, 0));

        String str = data.getTitle();
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.title;
        appCompatTextView.setText(str);
        ((AppCompatTextView) binding.chapterNo).setText("Bölüm " + data.getChapterNo());

        float l = data.getProgress();
        FrameLayout frameLayout = (FrameLayout) binding.barBackground;
        // Zero or negative progress hides the background with GONE, and no width listener is
        // registered.
        if (l > 0.0f) {
            frameLayout.setVisibility(View.VISIBLE);
            // Once laid out, the bar fills the share of its background that progress gives.
            View viewBar = binding.viewBar;
            // The listener runs once just before the next draw, after layout, so getWidth returns
            // the measured width and not 0. For example, a width of 300 px and progress 0.4 give a
            // 120 px bar, and requestLayout applies it.
            androidx.core.view.OneShotPreDrawListener.add(frameLayout, () -> {
                viewBar.getLayoutParams().width = (int) (frameLayout.getWidth() * l);
                viewBar.requestLayout();
            });
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // A null or empty title is hidden with GONE. Any other title is shown, which also undoes a
        // hide from an earlier call. The chapter label is always set.
        if (str == null || str.length() == 0) {
            appCompatTextView.setVisibility(View.GONE);
        } else {
            appCompatTextView.setVisibility(View.VISIBLE);
        }
    }

}
