package app.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ContentItemBinding;
import app.feed.FeedAdapter;
import app.sections.ListFilter;

import guide.GuideViewModel;

import selsano.view.common.components.feature.WatchLaterViewData;
import selsano.view.features.guide.presentation.GuideFragment;
import selsano.view.features.livestream.presentation.LivestreamFragment;

/**
 * One callback for several screens, told apart by kind: 3 the guide's follow sheet follows the
 * content id, 16 the livestream's does the same, 4 a feed ad that failed to load leaves the list,
 * 9 the watch-later card's progress bar takes its share of the bar background.
 */
public final class ClickListener implements kotlin.jvm.functions.Function0, Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                GuideViewModel viewModel = ((GuideFragment) this.target).getViewModel();
                viewModel.updateStatus(ListFilter.FOLLOWS, (String) this.value, "GuideFragment");
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                FeedAdapter adapter = (FeedAdapter) this.target;
                int position = ((RecyclerView.ViewHolder) this.value).getBindingAdapterPosition();
                // A holder no longer bound to a row leaves the list as it is.
                if (position != RecyclerView.NO_POSITION) {
                    ((ArrayList) adapter.source).remove(position);
                    adapter.notifyItemRemoved(position);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                ContentItemBinding binding = (ContentItemBinding) this.target;
                View bar = binding.divider;
                bar.getLayoutParams().width = (int) (binding.container.getWidth() * ((WatchLaterViewData) this.value).getProgress());
                bar.requestLayout();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((LivestreamFragment) this.target).getViewModel().toggleContent(ListFilter.FOLLOWS, (String) this.value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
