/*
 * Holds state for the photo gallery detail page, laid out like the gallery list view model. It
 * keeps a loading-state flow returned by LoadingStateProvider.getState, and a page-state flow
 * seeded with INITIAL and DefaultCategory.INSTANCE behind a ReadOnlyStateFlow. The constructor
 * stores the ValueHolder and builds the flows, and nothing here emits to them afterward.
 */
package selsano.view.features.profile.presentation.photoGallery.detail;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.galvanix.stream.LoadingStateProvider;
import app.ui.model.DefaultCategory;

import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import messaging.support.ValueHolder;

public final class PhotoGalleryDetailViewModel extends ViewModel implements LoadingStateProvider {
    public final ValueHolder photoGalleryDetailUseCase;
    public final MutableStateFlow state;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;

    public PhotoGalleryDetailViewModel(ValueHolder valueHolder) {
        this.photoGalleryDetailUseCase = valueHolder;
        this.state = DataLayerHelper.createStateFlow(null, 3);
        this.uiState = StateFlowKt.MutableStateFlow(new PageState(PhotoGalleryDetailState.INITIAL, DefaultCategory.INSTANCE));
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
    }

    @Override // app.galvanix.stream.LoadingStateProvider
    public final MutableStateFlow getState() {
        return this.state;
    }

    /**
     * Only INITIAL is set in this class, and nothing here moves the page to the response state.
     */
    public enum PhotoGalleryDetailState {
        INITIAL,
        PHOTO_GALLERY_RESPONSE_RECEIVED
    }
}
