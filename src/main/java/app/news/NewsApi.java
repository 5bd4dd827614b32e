package app.news;

import kotlin.coroutines.Continuation;

import selsano.view.features.news.data.dto.response.NewsResponseDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
public interface NewsApi {

    /**
     * Suspending call. The wrapped NewsResponseDto result is delivered through the continuation
     * parameter.
     */
    @GET
    Object fetchNews(
            @Url String endpoint,
            @Query(encoded = true, value = "query") String query,
            @Query(encoded = true, value = "url") String url,
            Continuation<? super Response<NewsResponseDto>> continuation
    );
}
