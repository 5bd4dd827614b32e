/*
 * Retrofit GET call to baseUrl that passes another address as its url query parameter.
 */
package app.remote.coroutines;


import selsano.view.features.seriesdetail.data.dto.AlmeDorResponse;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AlmeDorApi {
   /**
    * encoded = true sends that address as given, without Retrofit percent-encoding it.
    */
   @GET
   Object fetchAlmeDor(@Url String baseUrl, @Query(
   encoded = true,
   value = "url"
) String url, kotlin.coroutines.Continuation<? super Response<AlmeDorResponse>> continuation);
}
