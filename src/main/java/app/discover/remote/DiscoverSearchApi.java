package app.discover.remote;

import kotlin.coroutines.Continuation;

import selsano.view.features.discover.data.dto.response.DiscoverResponseDto;
import selsano.view.features.discover.data.dto.response.SearchResponseDto;

import sm.Response;

import um.GET;
import um.Url;

public interface DiscoverSearchApi {
    @GET
    Object fetchDiscover(@Url String endpoint, Continuation<? super Response<DiscoverResponseDto>> continuation);

    @GET
    Object fetchSearch(@Url String endpoint, Continuation<? super Response<SearchResponseDto>> continuation);
}
