/*
 * Builds an episode cell by inflating a layout into itself and resolving three child views into a
 * binding at construction, then fills them from EpisodeItemViewData in setData. Construction fails
 * if any required child is absent, so setData can rely on every bound view being there.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import selsano.view.R;

import app.binding.MultiLayoutBinding;

import app.events.ViewFinder;

public final class EpisodeItemView extends ConstraintLayout {

    public final MultiLayoutBinding binding;

    public EpisodeItemView(Context context) {
        super(context, null, 0);
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes a
        // child of this layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_episodes_item, this, false);
        addView(inflate);
        // i is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed and the error names that view.
        int i = R.id.iv_adIcon;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
        if (imageView != null) {
            i = R.id.iv_selected_episode;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
            if (imageView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.tv_episodeNumber;
                TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                if (textView != null) {
                    this.binding = new MultiLayoutBinding(constraintLayout, imageView, imageView2, constraintLayout, textView, 2);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null: the missing view's resource name is reported,
        // then throw null raises a NullPointerException so construction does not complete.
        String resourceName = inflate.getResources().getResourceName(i);
        errors.ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        throw null;
    }

    public final void setData(EpisodeItemViewData data) {
        MultiLayoutBinding multiLayoutBinding = this.binding;
        ((TextView) multiLayoutBinding.fourthView).setText(String.valueOf(data.number));
        // Visibility is set in both branches, so calling setData again with different data never
        // leaves an icon from an earlier call showing; GONE also frees the icon's space.
        if (data.hasAd) {
            ((ImageView) multiLayoutBinding.firstView).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) multiLayoutBinding.firstView).setVisibility(View.GONE);
        }
        if (data.isCurrentEpisode) {
            ((ImageView) multiLayoutBinding.secondView).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) multiLayoutBinding.secondView).setVisibility(View.GONE);
        }
        ((ConstraintLayout) multiLayoutBinding.container).setOnClickListener(new DispatchClickListener(data, 9));
        // The layout params are replaced with wrap-content on every call, overriding any that were
        // set before.
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
