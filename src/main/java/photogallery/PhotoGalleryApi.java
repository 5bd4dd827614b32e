/*
 * Retrofit suspend endpoint that fetches a photo gallery from a full URL given on each call. The
 * query and website URL are sent already encoded, so Retrofit does not escape them again.
 */
package photogallery;

import kotlin.coroutines.Continuation;
import selsano.view.features.photogallery.data.dto.response.PhotoGalleryResponseDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
public interface PhotoGalleryApi {
    @GET
    public Object getPhotoGallery(
            @Url String url, @Query(encoded = true, value = "query") final
    String query, @Query(encoded = true, value = "url") String websiteUrl,
            Continuation<? super Response<PhotoGalleryResponseDto>> continuation

    );
}
