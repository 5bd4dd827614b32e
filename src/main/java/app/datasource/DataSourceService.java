/*
 * Declares a Retrofit GET call whose whole URL is passed in per request and which yields the raw
 * response holding data-source content.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

import selsano.view.features.masterpage.data.dto.DataSourceContentResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DataSourceService {
    @GET
    Object fetchContent(@Url String url, Continuation<? super Response<DataSourceContentResponse>> continuation);

}
