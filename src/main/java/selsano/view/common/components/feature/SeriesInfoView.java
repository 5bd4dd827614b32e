/*
 * Shows one series entry as a cover image, an optional label row and an optional date, all
 * clickable as one item. The constructor inflates the layout and confirms five child views,
 * keeping the root and four of them in a MultiLayoutBinding; a missing view is reported by
 * resource name and construction throws. setData loads the cover, shows or hides the label row and
 * the date depending on whether their strings are empty, and binds the root's click to the data.
 * As setData reads them, firstView is the label row, secondView the label text, thirdView the
 * cover and fourthView the date.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.MultiLayoutBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;
import a.AppUtils;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;

public final class SeriesInfoView extends LinearLayout {

    public final MultiLayoutBinding binding;

    public SeriesInfoView(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_series_info, this, false);
        addView(rootView);
        int i = R.id.ivCover;
        RoundedImageView ivCover = (RoundedImageView)ViewFinder.find(i, rootView);

        if(ivCover!=null){
            // ivLightning must exist for construction to succeed, but it is not kept in the
            // binding, so setData never changes it.
            i=R.id.ivLightning;
            final AppCompatImageView ivLightning;

            ivLightning = (AppCompatImageView)ViewFinder.find(i, rootView);
            if(ivLightning!=null){
                i = R.id.llLabel;
                final LinearLayout llLabel = (LinearLayout)ViewFinder.find(i, rootView);
                if (llLabel!=null){
                    i = R.id.tvDate;
                    AppCompatTextView tvDate = (AppCompatTextView)ViewFinder.find(i, rootView);
                    if(tvDate != null){
                        i = R.id.tvLabel;
                        AppCompatTextView tvLabel =(AppCompatTextView)ViewFinder.find(i, rootView);
                        if(tvLabel!=null){
                            binding = new MultiLayoutBinding((LinearLayout)rootView,
                                    ivCover,
                                    llLabel,
                                    tvDate,
                                    tvLabel,
                                    7);
                            return;
                        }
                    }
                }
            }
        }
        // i names the ID whose lookup failed; throw null then raises a NullPointerException.
        ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(i));
        throw null;
    }


    public final void setData(SeriesInfoViewData data) {
        data.getClass();
        // Read up front; below, null and "" are treated alike.
        String date = data.getDate();
        MultiLayoutBinding viewBinding = this.binding;

        RoundedImageView ivCover = (RoundedImageView)viewBinding.thirdView;
        LinearLayout llLabel =(LinearLayout)viewBinding.firstView;
        AppCompatTextView tvDate = (AppCompatTextView)viewBinding.fourthView;

        // image loading
        AppUtils.loadImage(ivCover, data.getImageUrl(), 6);

        // label
        String label = data.getLabel();
        // A null or empty label hides the whole label row, and the old label text is
        // not cleared.
        if (label != null && label.length() != 0) {
            llLabel.setVisibility(View.VISIBLE);
            AppCompatTextView textView = (AppCompatTextView)viewBinding.secondView;
            textView.setText(label);
        } else {
            llLabel.setVisibility(View.GONE);
        }


        // The date uses GONE rather than INVISIBLE, so an absent date frees its space in the row.
        if (date != null && date.length() != 0) {
            tvDate.setText(date);

            tvDate.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.GONE);
        }


        LinearLayout container =(LinearLayout)viewBinding.container;
        // The whole root is the click target, and its listener is replaced with the current data
        // on each call.
        container.setOnClickListener(new DispatchClickListener(data,21));

    }

}
