package app.profile.data

import analytics.datalayer.DataLayerHelper
import app.core2.BaseComponent
import app.core2.EnvironmentEndpoints
import app.screen.query.EditProfileImageParams
import app.screen.query.EditProfileParams
import app.screen.query.ProfileFragmentParams
import app.screen.query.ScreenNameParams
import app.screen.query.ScreenQueryParams
import app.ui.model.UiModelPayload
import com.google.gson.Gson
import data.error.AuthenticationError
import data.error.IoError
import data.error.NetworkErrorResponse
import data.error.NetworkSuccessResponse
import data.error.NoInternetError
import data.error.ServerError
import data.error.ServerUnreachableError
import logging.Logger
import android.graphics.BitmapFactory
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import selsano.view.core.ApiErrorModel
import selsano.view.features.profile.data.dto.request.EditProfileRequestDto
import selsano.view.features.profile.data.dto.response.EditProfileResponse
import selsano.view.features.profile.data.dto.response.ProfileListResponse
import selsano.view.features.profile.data.dto.response.UserInfoResponse
import selsano.view.features.profile.data.dto.response.UserProfileImageResponse
import selsano.view.features.profile.data.dto.response.EditProfileResponseKt
import selsano.view.features.profile.data.dto.response.ProfileListResponseKt
import selsano.view.features.profile.data.dto.response.UserInfoResponseKt
import selsano.view.features.profile.data.dto.response.UserProfileImageResponseKt
import result.AuthFailure
import result.Failure
import result.IoFailure
import result.NoInternetFailure
import result.ServerErrorFailure
import result.Success
import result.ApiResult
import result.UnreachableFailure
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Each call goes through DataLayerHelper.sendScreenView and its response becomes an ApiResult:
 * Success with the mapped body, Failure for each known error type, or null for any response or
 * error type not matched here.
 */
class ProfileRepositoryImpl(
    private val service: ProfileApi,
    private val config: EnvironmentEndpoints
): BaseComponent {

    suspend fun getUserInfo(
        params: ProfileFragmentParams,
        state: MutableStateFlow<Any?>,
        checkOrderActivity: Boolean
    ) : ApiResult<Any?>? {
        // No separator is added between the base URL and the path, so baseUrl has to end with
        // a slash for this to form a valid URL.
        val url = "${config.getEndpoints().baseUrl}sampletv/Auth/GetUserInfo"

        // The service call is not run here; it is handed over inside a lambda, and state and
        // checkOrderActivity pass through unchanged. The result is whatever response object
        // sendScreenView returns, which the when below tells apart by type.
        val response = DataLayerHelper.sendScreenView(
            this,
            {
                service.getUserInfo(url)
            },
            checkOrderActivity,
            state,
            "ProfileFragment"
        )

        when (response) {
            is NetworkErrorResponse -> when (val error = response.error) {
                is ServerError -> {
                    // OkHttp's ResponseBody.string() consumes the body, so it is read once and
                    // parsed at once. If errorBody is null, Gson.fromJson gets a null string and
                    // returns null. Malformed JSON throws and is caught, so the failure still
                    // carries a null error model rather than crashing.
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(),
                            ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // A server error and an authentication error parse the body in the same way
                    // and differ only in the failure wrapper. Callers can therefore tell a
                    // rejected session from other server errors by the wrapper alone.
                    return Failure(ServerErrorFailure(errorModel))
                }
                is AuthenticationError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(),
                            ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(AuthFailure(errorModel))
                }
                is IoError -> return Failure(IoFailure(error.message))
                is NoInternetError -> return Failure(NoInternetFailure(error.message))
                is ServerUnreachableError -> return Failure(UnreachableFailure(error.message))
                else -> {
                    // An error subtype not listed above is logged and yields null, not a Failure.
                    // Callers must handle null as a third outcome besides Success and Failure.
                    Logger.logUnexpected()
                    return null
                }
            }
            is NetworkSuccessResponse -> {
                // The cast is to a nullable type, so an empty body becomes Success(null) rather
                // than a failure. A body of any other type would throw ClassCastException here.
                return Success((response.body as UserInfoResponse?)?.let(UserInfoResponseKt::toDomain))
            }
            else -> {
                Logger.logUnexpected()
                return null
            }
        }
    }

    /**
     * Same flow as getUserInfo, but the screen name comes from params.screenName, and the URL
     * targets a filter endpoint with fixed query parameters.
     */
    suspend fun getProfileList(
        params: ScreenNameParams,
        state: MutableStateFlow<Any?>,
        checkOrderActivity: Boolean
    ): ApiResult<Any?>? {
        // The query string is part of the literal, so baseUrl must end with a slash and
        // must not carry its own query.
        val url = "${config.getEndpoints().baseUrl}filter?query=GeneralGraphRequest&url=/yeni-app-sayfalari/profile-list"
        val response = DataLayerHelper.sendScreenView(
            this,
            {
                service.getProfileList(url)
            },
            checkOrderActivity,
            state,
            params.screenName
        )
        // The error handling matches getUserInfo case for case.
        when (response) {
            is NetworkErrorResponse -> when (val error = response.error) {
                is ServerError -> {
                    // A missing or unparsable error body gives a null ApiErrorModel inside the
                    // failure.
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(), ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(ServerErrorFailure(errorModel))
                }

                is AuthenticationError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(), ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(AuthFailure(errorModel))
                }

                is IoError -> return Failure(IoFailure(error.message))
                is NoInternetError -> return Failure(NoInternetFailure(error.message))
                is ServerUnreachableError -> return Failure(UnreachableFailure(error.message))
                else -> {
                    // Unknown error subtypes are logged and return null.
                    Logger.logUnexpected()
                    return null
                }
            }
            is NetworkSuccessResponse -> {
                return Success((response.body as ProfileListResponse?)?.let(ProfileListResponseKt::toDomain))
            }
            else -> {
                Logger.logUnexpected()
                return null
            }
        }
    }

    /**
     * Downloads the profile image as a raw body and returns it decoded into a bitmap inside a
     * UiModelPayload, under params.screenName.
     */
    suspend fun getUserProfileImage(
        params: ScreenQueryParams,
        state: MutableStateFlow<Any?>,
        checkOrderActivity: Boolean
    ) : ApiResult<Any?>? {
        val url = "${config.getEndpoints().baseUrl}sampletv/User/GetUserProfileImage"
        val response = DataLayerHelper.sendScreenView(
            this,
            {
                // downloadFile is used here instead of a typed call, so the success body is
                // expected to be an OkHttp ResponseBody.
                service.downloadFile(url)
            },
            checkOrderActivity,
            state,
            params.screenName
        )
        // The error branches are identical to the other methods.
        when (response) {
            is NetworkErrorResponse -> when (val error = response.error) {
                is ServerError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(),
                            ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(ServerErrorFailure(errorModel))
                }
                is AuthenticationError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(),
                            ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(AuthFailure(errorModel))
                }
                is IoError -> return Failure(IoFailure(error.message))
                is NoInternetError -> return Failure(NoInternetFailure(error.message))
                is ServerUnreachableError -> return Failure(UnreachableFailure(error.message))
                else -> {
                    // Unmatched error subtypes are logged and give null.
                    Logger.logUnexpected()
                    return null
                }
            }
            is NetworkSuccessResponse -> {
                // bytes() reads the whole image into memory at once. If the body is null,
                // imageBytes is null, and the result below is Success(null).
                val imageBytes = (response.body as ResponseBody?)?.bytes()
                // The payload wraps whatever the decoder returns, even when it cannot decode the bytes
                val uiModelPayload = imageBytes?.let {
                    val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                    UiModelPayload(bitmap)
                }
                // The result is Success in every case of this branch, with a null payload when
                // there was no body.
                return Success(uiModelPayload)
            }
            else -> {
                // A response that is neither an error nor a success is logged and returns null.
                Logger.logUnexpected()
                return null
            }
        }
    }

    /**
     * Sends the edited profile under the fixed screen name "ChangePasswordFragment". It builds its
     * URL from accountUrl rather than baseUrl, so the request can go to a different host than the
     * other calls.
     */
    suspend fun editProfile(
        params: EditProfileParams,
        editProfileRequest: EditProfileRequestDto,
        state: MutableStateFlow<Any?>,
        checkOrderActivity: Boolean
    ) : ApiResult<Any?>? {
        // accountUrl must end with a slash, since the path is appended directly.
        val url = "${config.getEndpoints().accountUrl}editprofile"
        val response = DataLayerHelper.sendScreenView(
            this,
            {
                // The request DTO is passed to the service unchanged; no validation happens in
                // this method.
                service.editProfile(url,
                    editProfileRequest)
            },
            checkOrderActivity,
            state,
            "ChangePasswordFragment"
        )

        // The error mapping matches the other methods.
        when (response) {
            is NetworkErrorResponse -> when (val error = response.error) {
                is ServerError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(),
                            ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(ServerErrorFailure(errorModel))
                }
                is AuthenticationError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(),
                            ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(AuthFailure(errorModel))
                }
                is IoError -> return Failure(IoFailure(error.message))
                is NoInternetError -> return Failure(NoInternetFailure(error.message))
                is ServerUnreachableError -> return Failure(UnreachableFailure(error.message))
                else -> {
                    // Unmatched error subtypes are logged and return null.
                    Logger.logUnexpected()
                    return null
                }
            }
            is NetworkSuccessResponse -> {
                return Success((response.body as EditProfileResponse?)?.let(EditProfileResponseKt::toDomain))
            }
            else -> {
                Logger.logUnexpected()
                return null
            }
        }
    }

    /**
     * Uploads a local image file as one multipart part under the fixed screen name
     * "EditProfileFragment". It returns the server's image response mapped to the domain model.
     */
    suspend fun uploadProfileImage(
        params: EditProfileImageParams,
        state: MutableStateFlow<Any?>,
        checkOrderActivity: Boolean,
        file: File

    ): ApiResult<Any?>? {
        val url =
            "${config.getEndpoints().baseUrl}sampletv/User/UserUploadImage"
        // The content type is always image/jpeg and is not derived from the file. For example, a
        // file named avatar.png is still sent as image/jpeg. The body is built from the File
        // itself, so the bytes are read when the request is written, not at this line.
        val requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
        // The server receives the part under the form field name "UserImage", with the local
        // file's name as the filename.
        val filePart = MultipartBody.Part.createFormData("UserImage", file.name, requestBody)
        val response =
            DataLayerHelper.sendScreenView(
                this,
                {
                    // The prepared part is captured by the lambda, so the multipart body exists
                    // before sendScreenView is called.
                    service.uploadProfileImage(url, filePart)
                },
                checkOrderActivity,
                state,
                "EditProfileFragment"
            )
        // The error mapping is the same as in the other methods.
        when (response) {
            is NetworkErrorResponse -> when (val error = response.error) {
                is ServerError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(), ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(ServerErrorFailure(errorModel))
                }

                is AuthenticationError -> {
                    val errorModel = try {
                        val gson = Gson()
                        gson.fromJson(error.errorBody?.string(), ApiErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    return Failure(AuthFailure(errorModel))
                }

                is IoError -> return Failure(IoFailure(error.message))
                is NoInternetError -> return Failure(NoInternetFailure(error.message))
                is ServerUnreachableError -> return Failure(UnreachableFailure(error.message))
                else -> {
                    // Unmatched error subtypes are logged and give null.
                    Logger.logUnexpected()
                    return null
                }
            }

            is NetworkSuccessResponse -> {
                return Success((response.body as UserProfileImageResponse?)?.let(UserProfileImageResponseKt::toDomain))
            }

            else -> {
                // A response that is neither an error nor a success is logged and returns null.
                Logger.logUnexpected()
                return null
            }
        }
    }
}
