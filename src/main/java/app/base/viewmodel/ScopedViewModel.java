/*
 * A ViewModel that holds one MutableStateFlow, created by DataLayerHelper.createStateFlow(null,
 * 3), and hands it out as its LoadingStateProvider state.
 */
package app.base.viewmodel;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.galvanix.stream.LoadingStateProvider;

public final class ScopedViewModel extends ViewModel implements LoadingStateProvider {
    public final kotlinx.coroutines.flow.MutableStateFlow scope = DataLayerHelper.createStateFlow(null, 3);

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        // Returns the public field itself, so code reading scope and callers of getState share one
        // flow.
        return this.scope;
    }
}
