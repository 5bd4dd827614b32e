package coroutines2;

import selsano.view.features.guide.data.dto.response.GuideResponse;
import selsano.view.features.guide.data.dto.response.LatestTrailerResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
/**
 * Suspending calls: each takes a path and resumes with its response wrapped in Response.
 */
public interface GuideService {
    @GET
    Object getGuide(@Url String path, Continuation<? super Response<GuideResponse>> continuation);

    @GET
    Object getLatestTrailer(@Url String path, Continuation<? super Response<LatestTrailerResponse>> continuation);
}
