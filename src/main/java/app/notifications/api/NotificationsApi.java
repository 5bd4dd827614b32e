/*
 * Retrofit endpoint that GETs notifications from a full URL supplied at call time, adding the
 * username as a query parameter, with the response delivered through the continuation.
 */
package app.notifications.api;

import kotlin.coroutines.Continuation;

import selsano.view.features.notifications.data.dto.NotificationsResponse;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NotificationsApi {
    @GET
    Object fetchNotifications(@Url String url, @Query("username") String username, Continuation<? super Response<NotificationsResponse>> continuation);
}
