package selsano.view.features.profile.presentation.photoGallery;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.callbacks.SavedState;
import app.galvanix.stream.LoadingStateProvider;
import app.ui.model.DefaultCategory;

import flow.ReadOnlyStateFlow;
import gm.f0_2;
import gm.j0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Keeps two separate holders: state is what LoadingStateProvider exposes, while uiState carries
 * the page state.
 */
public final class PhotoGalleryViewModel extends ViewModel implements LoadingStateProvider {
    public final SavedState analytics;
    public final MutableStateFlow state;
    public final j0_2 uiState;
    public final ReadOnlyStateFlow uiStateFlow;

    public PhotoGalleryViewModel(SavedState savedState) {
        this.analytics = savedState;
        this.state = DataLayerHelper.createStateFlow(null, 3);
        this.uiState = f0_2.b(new PageState(PhotoGalleryState.INITIAL, DefaultCategory.INSTANCE));
        // This must come after the uiState assignment, because reading the field earlier would
        // pass null.
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
    }

    @Override // app.galvanix.stream.LoadingStateProvider
    public final MutableStateFlow getState() {
        return this.state;
    }

    public enum PhotoGalleryState {
        INITIAL,
        PHOTO_GALLERY_RESPONSE_RECEIVED
    }
}
