package app.base.viewmodel;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import gm.j0_2;

import app.galvanix.stream.LoadingStateProvider;

public final class ScopedViewModel extends ViewModel implements LoadingStateProvider {
    /**
     * Every getState call returns this same flow instance.
     */
    public final j0_2 scope = DataLayerHelper.createStateFlow(null, 3);

    @Override
    public final j0_2 getState() {
        return this.scope;
    }
}
