/*
 * Shows continue-watching items in a RecyclerView list. onCreateViewHolder inflates a row, checks
 * that its four required views exist and wraps them in a GroupItemBinding held by a
 * ContinueWatchingViewHolder. onBindViewHolder turns each ResultUiModel into WatchLaterViewData
 * for the cover view and fills two text labels. The listener given to the adapter is passed to
 * every holder the adapter creates.
 */
package app.continuewatching;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.p0_2;

import app.binding.GroupItemBinding;
import app.diff.ContentDiffCallback;
import app.events.FontCompatBase;
import app.events.ViewFinder;
import app.lookup.HomeSection;
import app.model2.ResultUiModel;

import com.bumptech.glide.ContentUtils;

import errors.ErrorReporter;

import features.FeatureCallback;

import java.util.List;

import selsano.view.R;
import selsano.view.common.components.feature.ShortCardSize;
import selsano.view.common.components.feature.VideoSourceData;
import selsano.view.common.components.feature.WatchLaterView;
import selsano.view.common.components.feature.WatchLaterViewData;
import selsano.view.features.discover.presentation.ViewStateHandler;

public final class ContinueWatchingAdapter extends ListAdapter {
    public final FeatureCallback listener;

    public ContinueWatchingAdapter(FeatureCallback listener) {
        // ListAdapter uses this ContentDiffCallback to compare old and new items whenever a list
        // is submitted.
        super(new ContentDiffCallback(3));
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContinueWatchingViewHolder viewHolder = (ContinueWatchingViewHolder)holder;
        Object item = this.getItem(position);
        ResultUiModel model = (ResultUiModel)item;
        GroupItemBinding binding = viewHolder.binding;
        String contentId = model.getContentId();
        String posterUrl = ContentUtils.getPosterUrl(model);
        List mediaFiles = model.getMediaFiles();
        // A null media list gives a null video source; otherwise ContentUtils.pickVideoSource
        // chooses one from the list.
        VideoSourceData videoSource = mediaFiles == null ? null : ContentUtils.pickVideoSource(mediaFiles);
        long duration = p0_2.n(model.getDuration());
        float progress = FontCompatBase.getProgressRatio(model);
        // A null content ID becomes the empty string, so the card data never gets a null ID; the
        // card also receives the whole model and the continue-watching section.
        WatchLaterViewData data = new WatchLaterViewData((contentId == null ? "" : contentId), model.getUrl(), posterUrl, null, duration, progress, (kotlin.jvm.functions.Function1) new ViewStateHandler(viewHolder, 12), videoSource, HomeSection.CONTINUE_WATCHING, model, ShortCardSize.MODERATE);
        // The click action is set through setOnClick with a second ViewStateHandler built from the
        // same holder and arguments as the one passed to the constructor.
        data.setOnClick((kotlin.jvm.functions.Function1) new ViewStateHandler(viewHolder, 12));
        ((WatchLaterView)binding.firstView).setData(data);
        ((TextView)binding.thirdView).setText(model.getTitle());
        ((TextView)binding.secondView).setText(model.getOrgTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_continue_watching, parent, false);
        // missingId always holds the ID being looked up, so a failed lookup reports that view;
        // with content_layout found but ivCover absent, ivCover is reported.
        int missingId = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(R.id.content_layout, view);
        if(contentLayout != null) {
            missingId = R.id.ivCover;
            WatchLaterView cover = (WatchLaterView) ViewFinder.findView(R.id.ivCover, view);
            if(cover != null) {
                missingId = R.id.tv_subtitle;
                TextView tvSubtitle = (TextView) ViewFinder.findView(R.id.tv_subtitle, view);
                if(tvSubtitle != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewFinder.findView(R.id.tv_title, view);
                    if(tvTitle != null) {
                        // The views are passed as cover, subtitle, title, the order in which
                        // onBindViewHolder reads them back as firstView, secondView and thirdView.
                        return new ContinueWatchingViewHolder(new GroupItemBinding(((ConstraintLayout)view), cover, tvSubtitle, tvTitle, 1), this.listener);
                    }
                }
            }
        }

        ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        return null;
    }
}
