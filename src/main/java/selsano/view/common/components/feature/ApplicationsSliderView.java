/*
 * Inflates a slider made of a ViewPager2 and a dots indicator into this ConstraintLayout and keeps
 * both children in a binding, reporting the first missing one by resource name.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.RecyclerItemBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import errors.ErrorReporter;

import selsano.view.R;

import app.events.ViewFinder;

public final class ApplicationsSliderView extends ConstraintLayout {
    public final RecyclerItemBinding binding;

    public ApplicationsSliderView(Context context, AttributeSet attributeSet) {
        // There is no flags constructor here, so the attribute set is always passed on.
        super(context, attributeSet, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_applications_slider, this, false);
        addView(rootView);
        // missingId follows the lookups, so the error names the indicator if it is absent and
        // names the pager only when the indicator was found.
        int missingId = R.id.dotsIndicator;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewFinder.findChildViewById(R.id.dotsIndicator, rootView);
        if (dotsIndicator != null) {
            missingId = R.id.viewPagerApplicationsSlider;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.viewPagerApplicationsSlider, rootView);
            if (viewPager != null) {
                // The indicator becomes firstView and the pager secondView.
                this.binding = new RecyclerItemBinding((ConstraintLayout) rootView, dotsIndicator, viewPager, 5);
                return;
            }
        }

        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        // throw null raises a NullPointerException if fail returns, so the constructor never
        // completes without binding.
        throw null;
    }

}
