/*
 * Handles one WidgetDataUiModel, which may be null, for the video player fragment. A null item
 * resets progress to 0 with a false flag and leaves pendingUrl unchanged. Any other item stores
 * its url as the fragment's pendingUrl. Then autoPlay decides the next step: with autoPlay set,
 * clearPendingUrl runs at once; without it, the content card shows the first file's image and the
 * item's title, and progress is set to 0 with a true flag. Every path returns Unit.
 */
package app.videoplayer;

import app.binding.ContentItemBinding;
import app.binding.FragmentVideoPlayerBinding;
import app.model2.FileUiModel;
import app.model2.WidgetDataUiModel;


import java.util.List;

import selsano.view.common.components.core.RoundedImageView;
import selsano.view.features.player.presentation.VideoPlayerFragment;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import a.AppUtils;

public final class ContentDetailsHandler implements Function1 {
    public final VideoPlayerFragment fragment;
    public final boolean autoPlay;
    public final FragmentVideoPlayerBinding binding;

    public ContentDetailsHandler(VideoPlayerFragment videoPlayerFragment, FragmentVideoPlayerBinding fragmentVideoPlayerBinding, boolean z) {
        this.fragment = videoPlayerFragment;
        this.autoPlay = z;
        this.binding = fragmentVideoPlayerBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        WidgetDataUiModel widgetDataUiModel = (WidgetDataUiModel) obj;
        if (widgetDataUiModel == null) {
            this.fragment.updateProgress(0, false);
        } else {
            // The url is stored before the autoPlay branch, so the clearPendingUrl call below runs
            // with this item's url already in place.
            this.fragment.pendingUrl = widgetDataUiModel.getUrl();
            // autoPlay is fixed at construction, so a given handler takes the same branch for
            // every item.
            if (this.autoPlay) {
                this.fragment.clearPendingUrl();
            } else {
                ContentItemBinding contentItemBinding = this.binding.contentItem;
                RoundedImageView roundedImageView = contentItemBinding.image;
                List list = widgetDataUiModel.getFiles();
                // A null file list, a null firstOrNull result or a null url all load an empty string as
                // the image.
                FileUiModel fileUiModel = list != null ? (FileUiModel) CollectionsKt.firstOrNull(list) : null;
                String imageUrl = fileUiModel != null ? fileUiModel.getUrl() : null;
                AppUtils.loadImage(roundedImageView, imageUrl == null ? "" : imageUrl, 6);
                contentItemBinding.title.setText(widgetDataUiModel.getTitle());
                // This is 0 with true, where the null case above uses 0 with false.
                this.fragment.updateProgress(0, true);
            }
        }
        return Unit.INSTANCE;
    }
}
