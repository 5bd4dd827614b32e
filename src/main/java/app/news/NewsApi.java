package app.news;

import kotlin.coroutines.Continuation;

import selsano.view.features.news.data.dto.response.NewsResponseDto;

import sm.t0_2;

import um.f_2;
import um.t_2;
import um.y_2;

public interface NewsApi {

    /**
     * Suspending call. The wrapped NewsResponseDto result is delivered through the continuation
     * parameter.
     */
    @f_2
    Object fetchNews(
            @y_2 String endpoint,
            @t_2(encoded = true, value = "query") String query,
            @t_2(encoded = true, value = "url") String url,
            Continuation<? super t0_2<NewsResponseDto>> continuation
    );
}
