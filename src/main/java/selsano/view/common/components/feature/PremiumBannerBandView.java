/*
 * Builds a full-width band around an inflated premium layout. The constructor inflates it, checks
 * that four child views exist and, if one does not, reports the missing resource name and throws.
 * It keeps no binding: the lookups serve only as presence checks, and the layout params are set
 * once they all pass.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.events.ViewFinder;
import errors.ErrorReporter;
import selsano.view.R;

public final class PremiumBannerBandView extends ConstraintLayout {

    public PremiumBannerBandView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_premium_banner_band, this, false);
        addView(rootView);
        // i follows each lookup in turn, so on failure it names the view that was missing.
        int i = R.id.btn_premium;
        PremiumButtonView btn_premium = (PremiumButtonView) ViewFinder.find(i, rootView);
        if (btn_premium != null) {
            i = R.id.iv_premium_line;
            AppCompatImageView iv_premium_line = (AppCompatImageView) ViewFinder.find(i, rootView);
            if (iv_premium_line != null) {
                i = R.id.ivPremiumView;
                AppCompatImageView ivPremiumView = (AppCompatImageView) ViewFinder.find(i, rootView);
                if (ivPremiumView != null) {
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    i = R.id.tvDescription;
                    AppCompatTextView tvDescription = (AppCompatTextView) ViewFinder.find(i, rootView);
                    if (tvDescription != null) {
                        // These are applied only after every lookup succeeds.
                        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        return;
                    }

                }
            }
        }

        // i is the last ID tried, the one whose lookup returned null; throw null then raises a
        // NullPointerException.
        ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(i));

        throw null;
    }

    public final void setData(AbstractViewData abstractViewData) {
        throw null;
    }
}
