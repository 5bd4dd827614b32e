/*
 * Retrofit service for profile calls: editing the profile, requesting and uploading a profile
 * image, downloading a file, and fetching user info and the profile list. Each method is a Kotlin
 * suspend function seen from Java, so it returns either the result or the suspension marker as
 * Object. Because results are wrapped in Response, an HTTP error status comes back as a Response
 * rather than being thrown.
 */
package app.profile.data;

import selsano.view.features.profile.data.dto.request.EditProfileRequestDto;
import selsano.view.features.profile.data.dto.response.EditProfileResponse;
import selsano.view.features.profile.data.dto.response.ProfileListResponse;
import selsano.view.features.profile.data.dto.response.UserInfoResponse;
import selsano.view.features.profile.data.dto.response.UserProfileImageResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;


import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Each call takes its full request address in the url argument. The result arrives through the
 * continuation, wrapped in Response.
 */
public interface ProfileApi {
   /**
    * The request DTO becomes the PUT body, serialized by whatever converter Retrofit was built
    * with.
    */
   @PUT
   Object editProfile(@Url String url, @Body EditProfileRequestDto request, kotlin.coroutines.Continuation<? super Response<EditProfileResponse>> continuation);

   @POST
   Object requestProfileImage(@Url String url, kotlin.coroutines.Continuation<? super Response<UserProfileImageResponse>> continuation);

   /**
    * The body is kept as a raw ResponseBody with no converter, so the caller reads or streams the
    * bytes itself.
    */
   @GET
   Object downloadFile(@Url String url, kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);

   @GET
   Object getUserInfo(@Url String url, kotlin.coroutines.Continuation<? super Response<UserInfoResponse>> continuation);

   /**
    * Sends a multipart request whose single part is the prebuilt image; the caller sets that
    * part's name and media type.
    */
   @Multipart
   @POST
   Object uploadProfileImage(@Url String url, @Part MultipartBody.Part image, kotlin.coroutines.Continuation<? super Response<UserProfileImageResponse>> continuation);

   @GET
   Object getProfileList(@Url String url, kotlin.coroutines.Continuation<? super Response<ProfileListResponse>> continuation);
}
