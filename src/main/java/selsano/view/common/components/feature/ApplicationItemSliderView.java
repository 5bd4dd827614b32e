/*
 * Shows one slider card made of a background image and two lines of text, inflated from a layout
 * into this ConstraintLayout. The constructor finds the three child views and stores them in a
 * binding, reporting the first missing view by resource name. setData loads the image, sets both
 * texts and attaches a click listener built from the data.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GroupItemBinding;

import errors.ErrorReporter;

import a.AppUtils;

import selsano.view.R;

import listeners.ClickListener;

import app.events.ViewFinder;

public final class ApplicationItemSliderView extends ConstraintLayout {
    public final GroupItemBinding binding;

    public ApplicationItemSliderView(Context context, AttributeSet attributeSet) {
        // Flags 4 keeps the attribute set, since the mask-2 bit is clear.
        this(context, attributeSet, 4);
    }

    // Bit 2 of flags drops the attribute set
    public ApplicationItemSliderView(Context context, AttributeSet attributeSet, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        // The card fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_application_item_slider, this, false);
        addView(rootView);
        // missingId moves to each ID just before it is looked up; for example, if tvMainText is
        // absent the message names it, and tvSubText is never searched.
        int missingId = R.id.ivBackground;
        AppCompatImageView ivBackground = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBackground, rootView);
        if (ivBackground != null) {
            missingId = R.id.tvMainText;
            AppCompatTextView tvMainText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvMainText, rootView);
            if (tvMainText != null) {
                missingId = R.id.tvSubText;
                AppCompatTextView tvSubText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvSubText, rootView);
                if (tvSubText != null) {
                    this.binding = new GroupItemBinding((ConstraintLayout) rootView, ivBackground, tvMainText, tvSubText, 4);
                    return;
                }
            }
        }

        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        // Should fail return, throw null raises a NullPointerException, so binding is set on every
        // normal exit.
        throw null;
    }

    public final void setData(ApplicationItemSliderViewData data) {
        GroupItemBinding binding = this.binding;
        // firstView, secondView and thirdView are the background image, main text and sub text, in
        // the order they were given to the binding.
        AppUtils.loadImage((AppCompatImageView) binding.firstView, data.backgroundImageUrl, 6);
        ((AppCompatTextView) binding.secondView).setText(data.title);
        ((AppCompatTextView) binding.thirdView).setText(data.shortTitle);
        ((ConstraintLayout) binding.container).setOnClickListener(new ClickListener(data, 25));
    }

}
