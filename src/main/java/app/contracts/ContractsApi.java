/*
 * Retrofit service whose whole URL is supplied on each call; it returns the wrapped Response, so
 * callers can check the HTTP status.
 */
package app.contracts;

import kotlin.coroutines.Continuation;

import selsano.view.features.contracts.data.dto.response.ContractsResponse;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ContractsApi {
    /**
     * Suspending GET of the URL str.
     */
    @GET
    Object fetchContracts(@Url String str, Continuation<? super Response<ContractsResponse>> continuation);
}
