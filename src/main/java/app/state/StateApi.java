package app.state;

/**
 * The references page's API (DataRepository kind 18, StateViewModel): one page asked for by its
 * screen name; the path is fixed here, not built by the caller.
 */
public interface StateApi {
    @retrofit2.http.GET("references")
    Object fetch(@retrofit2.http.Query("screenName") String screenName, kotlin.coroutines.Continuation<? super retrofit2.Response<Object>> continuation);
}
