/*
 * Displays one ranked entry: a cover image, a title, its index drawn in a stroked text view and a
 * badge shown only for original items. The constructor inflates the layout and collects four child
 * views into a MultiLayoutBinding, reporting and throwing if any is missing. setData fills every
 * view from PopularItemViewData, makes the whole row clickable with that data and resets its own
 * layout params to wrap content. As setData reads them, firstView is the badge, secondView the
 * index, thirdView the cover and fourthView the title.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MultiLayoutBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;
import a.AppUtils;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.utils.StrokeTextView;

public final class PopularItemView extends LinearLayout {
    public final MultiLayoutBinding binding;

    public PopularItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_popular_item, this, false);
        addView(rootView);

        // i tracks the ID under lookup, so the report names whichever view was missing.
        int i = R.id.ivOriginalBadge;
        AppCompatImageView ivOriginalBadge = (AppCompatImageView) ViewFinder.find(i, rootView);
        if (ivOriginalBadge != null) {
            i = R.id.rivCover;
            RoundedImageView rivCover = (RoundedImageView) ViewFinder.find(i, rootView);
            if (rivCover != null) {
                i = R.id.tvAppName;
                AppCompatTextView tvAppName = (AppCompatTextView) ViewFinder.find(i, rootView);
                if (tvAppName != null) {
                    i = R.id.tvItemNumber;
                    StrokeTextView tvItemNumber = (StrokeTextView) ViewFinder.find(i, rootView);
                    if (tvItemNumber != null) {
                        binding = new MultiLayoutBinding((ConstraintLayout) rootView, ivOriginalBadge, rivCover, tvAppName, tvItemNumber);

                        return;
                    }
                }
            }
        }


        // Only reached after a failed lookup; throw null ends construction with a
        // NullPointerException.
        ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(i));
        throw null;
    }

    public final void setData(PopularItemViewData data) {
        data.getClass();

        // Title, image, index, badge visibility and click listener are all set on each call, so a
        // reused view keeps nothing from earlier data; the badge uses GONE so it frees its space.
        MultiLayoutBinding viewBinding = binding;

        // bind Title
        ((AppCompatTextView) viewBinding.fourthView).setText(data.getTitle());

        // bind Image
        RoundedImageView ivImage = (RoundedImageView) viewBinding.thirdView;
        // No null or empty check is made on the URL before loading.
        String s = data.getImageUrl();
        AppUtils.loadImage(ivImage, s, 6);

        // bind Index
        ((StrokeTextView) viewBinding.secondView).setText(String.valueOf(data.getIndex()));

        // bind Original Badge
        if (data.isOriginal()) {
            ((AppCompatImageView) viewBinding.firstView).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) viewBinding.firstView).setVisibility(View.GONE);
        }

        // click listener for ConstraintLayout
        ((ConstraintLayout) viewBinding.container).setOnClickListener(new DispatchClickListener(data, 18));

        // These params are applied on every setData and replace any params the parent assigned.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A plain ViewGroup.LayoutParams carries only width and height, so any margins or weights
        // the parent had set are replaced as well.
        this.setLayoutParams(layoutParams);
    }

}
