package app.discover.remote;


import selsano.view.features.discover.data.dto.response.DiscoverResponseDto;
import selsano.view.features.discover.data.dto.response.SearchResponseDto;

import sm.Response;

import um.GET;
import um.Url;

public interface DiscoverSearchApi {
    @GET
    Object fetchDiscover(@Url String endpoint, kotlin.coroutines.Continuation<? super Response<DiscoverResponseDto>> continuation);

    @GET
    Object fetchSearch(@Url String endpoint, kotlin.coroutines.Continuation<? super Response<SearchResponseDto>> continuation);
}
