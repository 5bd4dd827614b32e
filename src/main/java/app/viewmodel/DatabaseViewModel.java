/*
 * View model that keeps a v_2 reference and exposes one MutableStateFlow, created in the
 * constructor, as its LoadingStateProvider state.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.room.v_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.galvanix.stream.LoadingStateProvider;

import analytics.datalayer.DataLayerHelper;

public final class DatabaseViewModel extends ViewModel implements LoadingStateProvider {
    public final v_2 database;
    public final MutableStateFlow scope;

    public DatabaseViewModel(v_2 database) {
        this.database = database;
        scope = DataLayerHelper.createStateFlow(null, 3);
    }

    @Override
    public final MutableStateFlow getState() {
        return scope;
    }
}
