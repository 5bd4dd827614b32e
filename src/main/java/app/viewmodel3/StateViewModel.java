/*
 * ViewModel exposing a single MutableStateFlow through LoadingStateProvider.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.galvanix.stream.LoadingStateProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateViewModel extends ViewModel implements LoadingStateProvider {
    /**
     * Created once with the ViewModel, so every getState call returns the same flow.
     */
    public final MutableStateFlow state = DataLayerHelper.createStateFlow(null, 3);

    @Override
    public final MutableStateFlow getState() {
        return this.state;
    }
}
