package nk;

import selsano.view.features.splash.data.dto.response.ConfigurationResponse;

/**
 * The configuration endpoint of the app's backend, called with a full URL.
 */
public interface NkApi {
    @retrofit2.http.GET
    Object getGlobalConfiguration(@retrofit2.http.Url String endpoint, kotlin.coroutines.Continuation<? super retrofit2.Response<ConfigurationResponse>> continuation);
}
