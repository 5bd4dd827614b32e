/*
 * Private suspend extension functions that pass a string argument and request data from repository
 * and data-source receivers to remote API methods, returning whatever those calls return. When the
 * receiver keeps its service in a general holder or service field, the function first casts that
 * field to the specific API interface. A field of any other type therefore throws
 * ClassCastException before any request is made. Some functions copy fields from a params object
 * into a new request DTO, while others join two strings into a single argument.
 */
package app.profile.data

import androidx.room.Transactor
import app.home.api.HomeRemoteDataSource
import app.model2.FollowParams
import app.model2.NotificationSettingsParams
import app.news.NewsApi
import app.news2.UrlParams
import app.repository.MultiSourceRepository
import app.data.DataRepository
import app.params.GalleryParams
import app.gallery.GalleryApi
import app.contracts.ContractsApi
import app.core2.BaseComponent
import app.core2.MultiTypeHolder
import app.core2.EnvironmentEndpoints
import forms.RegisterParams
import app.reminder.ContentParams
import app.metadata.UserMetadataApi
import ralnodex.api.RalnoDexApi
import login.api.AuthApi
import selsano.view.features.home.data.dto.MetaValueDto
import selsano.view.features.home.data.dto.SetPushNotificationsEnabledRequestDto
import selsano.view.features.home.data.dto.UpdateFollowStatusRequestDto
import selsano.view.features.home.data.dto.UserMetadataRequest
import selsano.view.features.login.data.dto.request.FacebookLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import selsano.view.features.login.data.dto.request.GoogleLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.LoginRequestDto
import selsano.view.features.login.data.dto.request.MoveRequestDto
import selsano.view.features.login.data.dto.request.RegisterRequestDto
import selsano.view.features.login.data.dto.request.SendConfirmationMailRequestDto
import selsano.view.features.profile.data.dto.request.EditProfileRequestDto

/**
 * The profile DTO is handed to the service unchanged along with the string argument, and the
 * service's result is returned as is.
 */
private suspend fun ProfileRepositoryImpl.editProfile(
    stringArg: String,
    dto: EditProfileRequestDto
) =
    service.submitProfile(stringArg, dto)
/**
 * Only params.extId goes into the request DTO, so the string argument and extId are all that reach
 * submitPushNotificationsEnabled.
 */
private suspend fun HomeRemoteDataSource.setPushNotificationsEnabled(
    stringArg: String,
    params: NotificationSettingsParams
) = remoteService.submitPushNotificationsEnabled(
    stringArg, SetPushNotificationsEnabledRequestDto(
        extId = params.extId
    )
)
/**
 * userName, contentId and isFollowed are copied one to one, so the follow flag sent is exactly
 * params.isFollowed.
 */
private suspend fun HomeRemoteDataSource.updateFollowStatus(
    stringArg: String,
    params: FollowParams
) = remoteService.submitFollowStatus(
    stringArg, UpdateFollowStatusRequestDto(
        userName = params.userName,
        contentId = params.contentId,
        isFollowed = params.isFollowed
    )
)
/**
 * The "App/News" literal is fixed here, so only the first string and params.url change from call
 * to call, and a holder that is not a NewsApi throws ClassCastException.
 */
private suspend fun MultiTypeHolder.fetchNews(
    stringArg: String,
    params: UrlParams
) = (holder as NewsApi).fetchNews(stringArg, "App/News", params.url)
// Hands the given mode and block straight on to the component.
private suspend fun BaseComponent.applyPlaylist(
    mode: Transactor.SQLiteTransactionType,
    block: suspend (Any?) -> Any?
) =
 execute(mode, block)
/**
 * Same shape as fetchNews, but the holder is cast to GalleryApi and the fixed "App/PhotoGallery"
 * literal is passed with params.url.
 */
private suspend fun DataRepository.getPhotoGallery(
    stringArg: String,
    params: GalleryParams
) = (holder as GalleryApi).loadContent(stringArg, "App/PhotoGallery", params.url)
/**
 * The two strings are joined with no separator, so "a/" and "b" become "a/b" and any slash must
 * already be in one of them.
 */
private suspend fun MultiSourceRepository.fetchContracts(
    stringArg: String,
    payload: String
) =
    (service as ContractsApi).loadContracts(stringArg + payload)
/**
 * This function and the four after it each cast service to AuthApi and forward the DTO untouched,
 * so a service of another type makes all five fail the same way.
 */
private suspend fun MultiSourceRepository.forgotPassword(
    stringArg: String,
    dto: ForgotPasswordRequestDto
) =
    (service as AuthApi).submitForgotPassword(stringArg, dto)
/**
 * The login DTO is not read or changed here; its fields reach submitLogin exactly as the caller
 * built them.
 */
private suspend fun MultiSourceRepository.login(
    stringArg: String,
    dto: LoginRequestDto
) =
    (service as AuthApi).submitLogin(stringArg, dto)
/**
 * Facebook and Google sign-in differ only in the DTO type and the AuthApi method called.
 */
private suspend fun MultiSourceRepository.loginWithFacebook(
    stringArg: String,
    dto: FacebookLoginMobileCallbackRequestDto
) =
    (service as AuthApi).submitFacebookLogin(stringArg, dto)
private suspend fun MultiSourceRepository.loginWithGoogle(
    stringArg: String,
    dto: GoogleLoginMobileCallbackRequestDto
) =
    (service as AuthApi).submitGoogleLogin(stringArg, dto)
/**
 * The move DTO goes to submitMove with the same forwarding as login.
 */
private suspend fun MultiSourceRepository.requestMove(
    stringArg: String,
    dto: MoveRequestDto
) =
    (service as AuthApi).submitMove(stringArg, dto)
// mobilePhone and campaign are left to their default values.
private suspend fun MultiSourceRepository.register(
    stringArg: String,
    params: RegisterParams
) = (service as AuthApi).submitRegistration(
    stringArg, RegisterRequestDto(
        name = params.name,
        lastName = params.lastName,
        email = params.email,
        password = params.password,
        passwordConfirmation = params.confirmPassword,
        dateOfBirthday = params.requestTime,
        gRecaptchaResponse = "RECAPTCHA_TOKEN_PLACEHOLDER",
        isUserPrivacyPolicyAccepted = params.privacyPolicy,
        isUserMembershipAgreementAccepted = params.membershipAgreement,
        ipAddress = params.ipAddress
    )
)
/**
 * As in fetchContracts, stringArg and payload are joined directly, but here the holder is cast to
 * RalnoDexApi.
 */
private suspend fun DataRepository.fetchRalnoDex(
    stringArg: String,
    payload: String
) = (holder as RalnoDexApi).loadRalnoDex(stringArg + payload)
/**
 * The confirmation-mail DTO is sent to AuthApi exactly as received.
 */
private suspend fun MultiSourceRepository.sendConfirmationMail(
    stringArg: String,
    dto: SendConfirmationMailRequestDto
) =(service as AuthApi).submitConfirmationMail(stringArg, dto)
// The path is appended to the base address of the current environment.
private suspend fun MultiSourceRepository.saveUserMetadata(
    stringArg: String,
    params: ContentParams
) =
    (service as UserMetadataApi).submitUserMetadata(
        (receiver as EnvironmentEndpoints).getEndpoints().environment + stringArg, UserMetadataRequest(
            userId = params.userId,
            eventId = "SeriesReminder",
            metaValue = listOf(
                MetaValueDto(
                    key = params.key,
                    name = params.name,
                    categoryType = params.categoryType,
                )
            )
        )
    )
