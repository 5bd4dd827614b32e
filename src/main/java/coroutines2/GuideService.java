package coroutines2;

import selsano.view.features.guide.data.dto.response.GuideResponse;
import selsano.view.features.guide.data.dto.response.LatestTrailerResponse;

import kotlin.coroutines.Continuation;

import sm.t0_2;

import um.f_2;
import um.y_2;

/**
 * Suspending calls: each takes a path and resumes with its response wrapped in t0_2.
 */
public interface GuideService {
    @f_2
    Object getGuide(@y_2 String path, Continuation<? super t0_2<GuideResponse>> continuation);

    @f_2
    Object getLatestTrailer(@y_2 String path, Continuation<? super t0_2<LatestTrailerResponse>> continuation);
}
