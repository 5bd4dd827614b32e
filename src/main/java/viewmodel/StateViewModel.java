/*
 * A ViewModel whose LoadingStateProvider state is one MutableStateFlow, created at construction by
 * DataLayerHelper.createStateFlow(null, 3). getState returns that same flow on every call, and the
 * DelegatingHandler is only stored.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.compat.DelegatingHandler;

import app.galvanix.stream.LoadingStateProvider;

public final class StateViewModel extends ViewModel implements LoadingStateProvider {

    public final DelegatingHandler handle;

    public final kotlinx.coroutines.flow.MutableStateFlow state;

    public StateViewModel(DelegatingHandler delegatingHandler) {
        this.handle = delegatingHandler;
        this.state = DataLayerHelper.createStateFlow(null, 3);
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.state;
    }
}
