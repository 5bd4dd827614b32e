package app.remote.coroutines;


import selsano.view.features.seriesdetail.data.dto.AlmeDorResponse;

import support.ApiResponse;

import http.GET;
import http.Query;
import http.Url;

public interface AlmeDorApi {
   /**
    * The target address goes in a query parameter named url, and encoded = true marks its value as
    * already encoded.
    */
   @GET
   Object fetchAlmeDor(@Url String baseUrl, @Query(
   encoded = true,
   value = "url"
) String url, kotlin.coroutines.Continuation<? super ApiResponse<AlmeDorResponse>> continuation);
}
