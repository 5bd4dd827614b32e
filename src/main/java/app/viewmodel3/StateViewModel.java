package app.viewmodel3;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.galvanix.stream.LoadingStateProvider;

import gm.j0_2;

public final class StateViewModel extends ViewModel implements LoadingStateProvider {
    public final j0_2 state = DataLayerHelper.createStateFlow(null, 3);

    /**
     * Returns the one flow created with this view model, never a new one.
     */
    @Override
    public final j0_2 getState() {
        return this.state;
    }
}
