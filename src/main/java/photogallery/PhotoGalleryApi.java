package photogallery;

import kotlin.coroutines.Continuation;
import selsano.view.features.photogallery.data.dto.response.PhotoGalleryResponseDto;

import sm.t0_2;

import um.f_2;
import um.t_2;
import um.y_2;

public interface PhotoGalleryApi {
    @f_2
    public Object getPhotoGallery(
            @y_2 String url, @t_2(encoded = true, value = "query") final
    String query, @t_2(encoded = true, value = "url") String websiteUrl,
            Continuation<? super t0_2<PhotoGalleryResponseDto>> continuation

    );
}
