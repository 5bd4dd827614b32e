/*
 * Card for one watch-later item: a cover image, a title and a bar. The constructor inflates
 * view_watch_later and requires flBarBg, rivCover, tvTitle and viewBar, reporting the first one
 * missing. setData sizes the cover from the data's Dimensioned size, matches the root's width to
 * it, loads the image, sets the click listener and title, and queues a one-shot pre-draw task on
 * the container.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;

import app.binding.ContentItemBinding;
import errors.ErrorReporter;
import app.events.ViewFinder;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import app.navigation.ClickListener;
import a.AppUtils;

public final class WatchLaterView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public final ContentItemBinding binding;

    public WatchLaterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_watch_later, this, false);
        addView(inflate);
        // i follows the lookup order, so the first missing ID is the one reported.
        int i = R.id.flBarBg;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.flBarBg, inflate);
        if (frameLayout != null) {
            i = R.id.rivCover;
            RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findView(R.id.rivCover, inflate);
            if (roundedImageView != null) {
                i = R.id.tvTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.tvTitle, inflate);
                if (appCompatTextView != null) {
                    i = R.id.viewBar;
                    View findViewById = ViewFinder.findView(R.id.viewBar, inflate);
                    if (findViewById != null) {
                        this.binding = new ContentItemBinding((ConstraintLayout) inflate, frameLayout, roundedImageView, appCompatTextView, findViewById, 1);
                        return;
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final void setData(WatchLaterViewData watchLaterViewData) {
        ContentItemBinding contentItemBinding = this.binding;
        ViewGroup.LayoutParams layoutParams = contentItemBinding.image.getLayoutParams();
        Dimensioned imageSize = watchLaterViewData.getCoverImageScaleType();
        // Both dimensions go through the same helper; a size of 163 by 70 has each number
        // converted the same way.
        layoutParams.width = (int) com.bumptech.glide.e_2.u(this, imageSize.getWidth());
        RoundedImageView image = contentItemBinding.image;
        image.getLayoutParams().height = (int) com.bumptech.glide.e_2.u(this, imageSize.getHeight());
        View view = contentItemBinding.root;
        // The root takes the converted cover width, so the card is exactly as wide as its image.
        view.getLayoutParams().width = image.getLayoutParams().width;
        AppUtils.loadImage(image, watchLaterViewData.getImageUrl(), 6);
        // The click listener sits on the root, so the whole card responds to clicks.
        view.setOnClickListener(new DispatchClickListener(watchLaterViewData, 23));
        AppCompatTextView appCompatTextView = contentItemBinding.title;
        String title = watchLaterViewData.getTitle();
        appCompatTextView.setText(title);
        // OneShotPreDrawListener runs the task once just before the container's next draw and then
        // removes itself, so it sees the title visibility set below.
        OneShotPreDrawListener.add(contentItemBinding.container, new ClickListener(9, contentItemBinding, watchLaterViewData));
        // A null or empty title is hidden with GONE; any other text shows it.
        if (title == null || title.length() == 0) {
            appCompatTextView.setVisibility(View.GONE);
        } else {
            appCompatTextView.setVisibility(View.VISIBLE);
        }
    }
}
