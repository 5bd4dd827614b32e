package login.api;

import common.ApiResponse;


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

import request.PostEndpoint;
import request.RequestPayload;
import request.TargetUrl;

/**
 * Each call POSTs the body to the URL passed in, so no path is fixed here. The ApiResponse arrives
 * through the kotlin.coroutines.Continuation given as the last argument.
 */
public interface AuthApi {

    /**
     * The Facebook, Google and password logins all yield LoginResponse, so callers can treat the
     * three results the same way.
     */
    @PostEndpoint
    Object loginWithFacebook(@TargetUrl String url, @RequestPayload FacebookLoginMobileCallbackRequestDto body,
            kotlin.coroutines.Continuation<? super ApiResponse<LoginResponse>> continuation);

    @PostEndpoint
    Object loginWithGoogle(@TargetUrl String url, @RequestPayload GoogleLoginMobileCallbackRequestDto body,
            kotlin.coroutines.Continuation<? super ApiResponse<LoginResponse>> continuation);

    @PostEndpoint
    Object login(@TargetUrl String url, @RequestPayload LoginRequestDto body,
            kotlin.coroutines.Continuation<? super ApiResponse<LoginResponse>> continuation);

    @PostEndpoint
    Object forgotPassword(@TargetUrl String url, @RequestPayload ForgotPasswordRequestDto body,
            kotlin.coroutines.Continuation<? super ApiResponse<ForgotPasswordResponse>> continuation);

    @PostEndpoint
    Object requestMove(@TargetUrl String url, @RequestPayload MoveRequestDto body,
            kotlin.coroutines.Continuation<? super ApiResponse<MoveResponse>> continuation);

    /**
     * Registration has its own response type, separate from LoginResponse.
     */
    @PostEndpoint
    Object register(@TargetUrl String url, @RequestPayload RegisterRequestDto body,
            kotlin.coroutines.Continuation<? super ApiResponse<RegisterResponse>> continuation);

    @PostEndpoint
    Object sendConfirmationMail(@TargetUrl String url, @RequestPayload SendConfirmationMailRequestDto body,
            kotlin.coroutines.Continuation<? super ApiResponse<SendConfirmationMailResponse>> continuation);
}
