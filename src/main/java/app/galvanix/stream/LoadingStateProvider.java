package app.galvanix.stream;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface LoadingStateProvider {
    /**
     * This is the only abstract method, so implementations can be given as lambdas. The view models
     * return the loading flow DataLayerHelper.createStateFlow made (or a MutableStateFlow over its value).
     */
    MutableStateFlow getState();
}
