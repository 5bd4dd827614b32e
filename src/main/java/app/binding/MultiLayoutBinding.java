/*
 * Holds a container, up to four child views and a variant number for several related item layouts.
 * One constructor takes the variant from the caller, with the views in field order. The others
 * either take the children in a different order or fix the variant (6, 4 or 3) from the view types
 * they accept. getRoot casts the container to the class that its variant expects.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selsano.view.common.components.core.GradientRoundedShapeView;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.common.components.feature.CropVideoView;
import selsano.view.utils.StrokeTextView;

public final class MultiLayoutBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;
    public final ViewGroup container;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public MultiLayoutBinding(
            ViewGroup binding,
            View firstBinding,
            View secondBinding,
            View thirdBinding,
            View fourthBinding,
            int viewType
            ) {
        this.viewType = viewType;
        this.container = binding;
        this.firstView = firstBinding;
        this.secondView = secondBinding;
        this.thirdView = thirdBinding;
        this.fourthView = fourthBinding;
    }

    /**
     * This overload is for callers holding these concrete types. Its arguments are matched to
     * fields by name, not by position, so the second argument fills thirdView and the third
     * argument fills firstView.
     */
    public MultiLayoutBinding(
            ViewGroup binding,
            RoundedImageView thirdBinding,
            ViewGroup firstBinding,
            AppCompatTextView fourthBinding,
            AppCompatTextView secondBinding,
            int viewType
    ) {
        this.viewType = viewType;
        this.container = binding;
        this.thirdView = thirdBinding;
        this.firstView = firstBinding;
        this.fourthView = fourthBinding;
        this.secondView = secondBinding;
    }

    public MultiLayoutBinding(
            ConstraintLayout binding,
            AppCompatImageView firstBinding,
            RoundedImageView thirdBinding,
            AppCompatTextView fourthBinding,
            StrokeTextView secondBinding
    ) {
        // A ConstraintLayout container with a StrokeTextView gets variant 6, which getRoot casts
        // back to ConstraintLayout.
        this.viewType = 6;
        this.container = binding;
        this.firstView = firstBinding;
        this.thirdView = thirdBinding;
        this.fourthView = fourthBinding;
        this.secondView = secondBinding;
    }


    public MultiLayoutBinding(
            CardView binding,
            AppCompatImageView firstBinding,
            RoundedImageView thirdBinding,
            RelativeLayout secondBinding,
            CropVideoView fourthBinding
    ) {
        // Variant 4 is the one case in which getRoot casts to CardView, which matches the
        // container this constructor stores.
        this.viewType = 4;
        this.container = binding;
        this.firstView = firstBinding;
        this.thirdView = thirdBinding;
        this.secondView = secondBinding;
        this.fourthView = fourthBinding;
    }
    public MultiLayoutBinding(
            ConstraintLayout binding,
            AppCompatTextView fourthBinding,
            TextView firstBinding,
            View secondBinding,
            GradientRoundedShapeView thirdBinding
    ) {
        // Variant 3 is cast back to ConstraintLayout; this constructor accepts any View as
        // secondView and a GradientRoundedShapeView as thirdView.
        this.viewType = 3;
        this.container = binding;
        this.fourthView = fourthBinding;
        this.firstView = firstBinding;
        this.secondView = secondBinding;
        this.thirdView = thirdBinding;
    }

    @Override
    public View getRoot() {
        // Variants 0 to 3, 5 and 6 need a ConstraintLayout, variant 4 needs a CardView, and 7 or
        // any other value needs a LinearLayout. For example, the first constructor called with
        // variant 8 and a ConstraintLayout throws ClassCastException here.
        switch (viewType){
            case 0:
                return (ConstraintLayout)container;
            case 1:
                return (ConstraintLayout)container;
            case 2:
                return (ConstraintLayout)container;
            case 3:
                return (ConstraintLayout)container;
            case 4:
                return (CardView)container;
            case 5:
                return (ConstraintLayout)container;
            case 6:
                return (ConstraintLayout)container;
            case 7:
                return (LinearLayout)container;

            default:
                return (LinearLayout)container;
        }
    }

}
