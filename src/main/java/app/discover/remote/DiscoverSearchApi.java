/*
 * Retrofit interface for two suspending GET requests. The full address is passed at call time
 * through @Url, and each call yields a retrofit2.Response wrapping a discover or search DTO.
 */
package app.discover.remote;


import selsano.view.features.discover.data.dto.response.DiscoverResponseDto;
import selsano.view.features.discover.data.dto.response.SearchResponseDto;


public interface DiscoverSearchApi {
    @retrofit2.http.GET
    Object fetchDiscover(@retrofit2.http.Url String endpoint, kotlin.coroutines.Continuation<? super retrofit2.Response<DiscoverResponseDto>> continuation);

    @retrofit2.http.GET
    Object fetchSearch(@retrofit2.http.Url String endpoint, kotlin.coroutines.Continuation<? super retrofit2.Response<SearchResponseDto>> continuation);
}
