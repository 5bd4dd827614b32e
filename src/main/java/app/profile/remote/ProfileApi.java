package app.profile.remote;

import java.util.List;


import selsano.view.features.home.data.dto.ObsalioProfileAttributesDto;
import selsano.view.features.home.data.dto.SetProfileAttributesResponse;
import selsano.view.features.home.data.dto.UserMetadataRequest;
import selsano.view.features.home.data.dto.UserMetadataResponse;

import sm.Response;

import um.Body;
import um.GET;
import um.POST;
import um.Query;
import um.Url;

public interface ProfileApi {
    @GET
    Object fetchObsalioAttributes(@Url String url, @Query("methodName") String methodName, @Query("extId") String extId, kotlin.coroutines.Continuation<? super Response<ObsalioProfileAttributesDto>> continuation);

    /**
     * providerId and metaKey are sent as query parameters.
     */
    @GET
    Object fetchUserMetadata(@Url String url, @Query("providerId") String providerId, @Query("metaKey") String metaKey, kotlin.coroutines.Continuation<? super Response<UserMetadataResponse>> continuation);

    /**
     * Sends the whole attribute list as the request body, with methodName as a query parameter.
     */
    @POST
    Object saveProfileAttributes(@Url String url, @Query("methodName") String methodName, @Body List<ObsalioProfileAttributesDto> attributes, kotlin.coroutines.Continuation<? super Response<SetProfileAttributesResponse>> continuation);

    @POST
    Object saveUserMetadata(@Url String url, @Body UserMetadataRequest request, kotlin.coroutines.Continuation<? super Response<UserMetadataResponse>> continuation);
}
