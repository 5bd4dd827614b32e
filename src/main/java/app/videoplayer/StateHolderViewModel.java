/*
 * Holds one MutableStateFlow, made once with the view model and returned by getState, so every
 * caller gets the same flow instance.
 */
package app.videoplayer;

import androidx.lifecycle.ViewModel;

import app.galvanix.stream.LoadingStateProvider;
import app.prefs.PreferencesStorage;

import analytics.datalayer.DataLayerHelper;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateHolderViewModel extends ViewModel implements LoadingStateProvider {
    public final MutableStateFlow state = DataLayerHelper.createStateFlow(null, 3);

    public StateHolderViewModel(PreferencesStorage preferencesStorage) {
    }

    @Override
    public final MutableStateFlow getState() {
        return this.state;
    }
}
