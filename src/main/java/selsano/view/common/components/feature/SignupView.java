/*
 * Signup prompt made of four clickable rows. The constructor inflates view_sign_up and requires
 * llCreateContent, llKeepWatching, llPersonalSuggestions and llSignupNow in that order, reporting
 * the first one missing; setData gives each row a SignupClickListener and then sets the view's own
 * layout size.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.MultiLayoutBinding;
import errors.ErrorReporter;
import app.events.ViewFinder;
import selsano.view.R;

public final class SignupView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public final MultiLayoutBinding binding;

    public SignupView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * Bit 2 of defaultsMask drops the attribute set. The default 4 keeps it.
     */
    public SignupView(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_sign_up, this, false);
        addView(inflate);
        // i tracks the current ID: if the first two rows exist but llPersonalSuggestions does not,
        // the report names llPersonalSuggestions.
        int i = R.id.llCreateContent;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.llCreateContent, inflate);
        if (linearLayout != null) {
            i = R.id.llKeepWatching;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(R.id.llKeepWatching, inflate);
            if (linearLayout2 != null) {
                i = R.id.llPersonalSuggestions;
                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(R.id.llPersonalSuggestions, inflate);
                if (linearLayout3 != null) {
                    i = R.id.llSignupNow;
                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(R.id.llSignupNow, inflate);
                    if (linearLayout4 != null) {
                        // The root and the four rows are passed in lookup order.
                        this.binding = new MultiLayoutBinding((LinearLayout) inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, 8);
                        return;
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final void setData(SignupViewData signupViewData) {
        // Each row gets a listener with the same data and its own index: fourthView 0, then
        // firstView, secondView and thirdView 1 to 3. Calling again replaces all four listeners.
        MultiLayoutBinding multiLayoutBinding = this.binding;
        ((LinearLayout) multiLayoutBinding.fourthView).setOnClickListener(new SignupClickListener(signupViewData, 0));
        ((LinearLayout) multiLayoutBinding.firstView).setOnClickListener(new SignupClickListener(signupViewData, 1));
        ((LinearLayout) multiLayoutBinding.secondView).setOnClickListener(new SignupClickListener(signupViewData, 2));
        ((LinearLayout) multiLayoutBinding.thirdView).setOnClickListener(new SignupClickListener(signupViewData, 3));
        // Set last, this replaces any parent-supplied params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
