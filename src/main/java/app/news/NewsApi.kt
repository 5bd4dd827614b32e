/*
 * Fetches news from an endpoint the caller gives. Query and url are appended as already-encoded
 * query parameters, and a null one is left out.
 */
package app.news

import selsano.view.features.news.data.dto.response.NewsResponseDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
interface NewsApi {

    /**
     * Suspending call that returns the wrapped NewsResponseDto.
     */
    @GET
    suspend fun fetchNews(
            @Url endpoint: String,
            @Query(encoded = true, value = "query") query: String?,
            @Query(encoded = true, value = "url") url: String?
    ): Response<NewsResponseDto>
}
