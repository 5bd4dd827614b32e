/*
 * Retrofit interface for the sign-in flows: Facebook, Google and credential login, password reset,
 * move, registration and confirmation mail. Each is a POST whose request DTO becomes the body and
 * whose reply is parsed into the matching response DTO.
 */
package login.api;

import retrofit2.Response;


import selsano.view.features.login.data.dto.request.FacebookLoginMobileCallbackRequestDto;
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto;
import selsano.view.features.login.data.dto.request.GoogleLoginMobileCallbackRequestDto;
import selsano.view.features.login.data.dto.request.LoginRequestDto;
import selsano.view.features.login.data.dto.request.MoveRequestDto;
import selsano.view.features.login.data.dto.request.RegisterRequestDto;
import selsano.view.features.login.data.dto.request.SendConfirmationMailRequestDto;
import selsano.view.features.login.data.dto.response.ForgotPasswordResponse;
import selsano.view.features.login.data.dto.response.LoginResponse;
import selsano.view.features.login.data.dto.response.MoveResponse;
import selsano.view.features.login.data.dto.response.RegisterResponse;
import selsano.view.features.login.data.dto.response.SendConfirmationMailResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each call POSTs the body to the URL passed in, so no path is fixed here. The Response arrives
 * through the kotlin.coroutines.Continuation given as the last argument.
 */
public interface AuthApi {

    /**
     * The three login calls, Facebook, Google and plain credentials, all yield a LoginResponse.
     */
    @POST
    Object loginWithFacebook(@Url String url, @Body FacebookLoginMobileCallbackRequestDto body,
            kotlin.coroutines.Continuation<? super Response<LoginResponse>> continuation);

    @POST
    Object loginWithGoogle(@Url String url, @Body GoogleLoginMobileCallbackRequestDto body,
            kotlin.coroutines.Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Because results arrive wrapped in Response, an HTTP error status comes back as a Response
     * with isSuccessful() false instead of being thrown. Network failures are still thrown.
     */
    @POST
    Object login(@Url String url, @Body LoginRequestDto body,
            kotlin.coroutines.Continuation<? super Response<LoginResponse>> continuation);

    /**
     * As suspend-style methods, each returns either the finished Response or the coroutine
     * suspension marker, which is why the declared type is Object.
     */
    @POST
    Object forgotPassword(@Url String url, @Body ForgotPasswordRequestDto body,
            kotlin.coroutines.Continuation<? super Response<ForgotPasswordResponse>> continuation);

    @POST
    Object requestMove(@Url String url, @Body MoveRequestDto body,
            kotlin.coroutines.Continuation<? super Response<MoveResponse>> continuation);

    @POST
    Object register(@Url String url, @Body RegisterRequestDto body,
            kotlin.coroutines.Continuation<? super Response<RegisterResponse>> continuation);

    @POST
    Object sendConfirmationMail(@Url String url, @Body SendConfirmationMailRequestDto body,
            kotlin.coroutines.Continuation<? super Response<SendConfirmationMailResponse>> continuation);
}
