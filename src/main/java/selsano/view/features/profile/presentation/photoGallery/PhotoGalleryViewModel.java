/*
 * Holds state for a photo gallery page. It keeps a loading-state flow, handed out through
 * LoadingStateProvider.getState, and a page-state flow seeded with INITIAL and
 * DefaultCategory.INSTANCE, which observers reach through a ReadOnlyStateFlow built over it. The
 * constructor only stores the SavedState and builds these flows, and no method here emits a new
 * value.
 */
package selsano.view.features.profile.presentation.photoGallery;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.callbacks.SavedState;
import app.galvanix.stream.LoadingStateProvider;
import app.ui.model.DefaultCategory;

import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PhotoGalleryViewModel extends ViewModel implements LoadingStateProvider {
    public final SavedState photoGalleryUseCase;
    public final MutableStateFlow state;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;

    public PhotoGalleryViewModel(SavedState savedState) {
        this.photoGalleryUseCase = savedState;
        this.state = DataLayerHelper.createStateFlow(null, 3);
        this.uiState = StateFlowKt.MutableStateFlow(new PageState(PhotoGalleryState.INITIAL, DefaultCategory.INSTANCE));
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
    }

    @Override // app.galvanix.stream.LoadingStateProvider
    public final MutableStateFlow getState() {
        return this.state;
    }

    /**
     * No code in this class moves the page past INITIAL, so PHOTO_GALLERY_RESPONSE_RECEIVED is
     * never set here.
     */
    public enum PhotoGalleryState {
        INITIAL,
        PHOTO_GALLERY_RESPONSE_RECEIVED
    }
}
