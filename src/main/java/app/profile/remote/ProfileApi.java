/*
 * Retrofit interface for reading and writing profile data. Two GET calls fetch Obsalio attributes
 * and user metadata, and two POST calls save them. Every method takes its full address through
 * @Url and is a suspend function whose continuation receives a retrofit2.Response.
 */
package app.profile.remote;

import java.util.List;


import selsano.view.features.home.data.dto.ObsalioProfileAttributesDto;
import selsano.view.features.home.data.dto.SetProfileAttributesResponse;
import selsano.view.features.home.data.dto.UserMetadataRequest;
import selsano.view.features.home.data.dto.UserMetadataResponse;





public interface ProfileApi {
    @retrofit2.http.GET
    Object fetchObsalioAttributes(@retrofit2.http.Url String url, @retrofit2.http.Query("methodName") String methodName, @retrofit2.http.Query("extId") String extId, kotlin.coroutines.Continuation<? super retrofit2.Response<ObsalioProfileAttributesDto>> continuation);

    @retrofit2.http.GET
    Object fetchUserMetadata(@retrofit2.http.Url String url, @retrofit2.http.Query("providerId") String providerId, @retrofit2.http.Query("metaKey") String metaKey, kotlin.coroutines.Continuation<? super retrofit2.Response<UserMetadataResponse>> continuation);

    /**
     * The attribute list is written as the request body by the Retrofit converter, while
     * methodName still goes in the query string.
     */
    @retrofit2.http.POST
    Object saveProfileAttributes(@retrofit2.http.Url String url, @retrofit2.http.Query("methodName") String methodName, @retrofit2.http.Body List<ObsalioProfileAttributesDto> attributes, kotlin.coroutines.Continuation<? super retrofit2.Response<SetProfileAttributesResponse>> continuation);

    /**
     * Saving metadata sends only a body and returns the same UserMetadataResponse type that
     * fetchUserMetadata returns.
     */
    @retrofit2.http.POST
    Object saveUserMetadata(@retrofit2.http.Url String url, @retrofit2.http.Body UserMetadataRequest request, kotlin.coroutines.Continuation<? super retrofit2.Response<UserMetadataResponse>> continuation);
}
