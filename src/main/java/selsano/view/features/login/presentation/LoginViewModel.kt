/*
 * Drives the login screen: it runs email, Facebook and Google sign-in, password reset and a device
 * move as repository calls in viewModelScope, and it checks email, password and name input
 * locally. Every network result is folded into one PageState held in _uiState. Its event says
 * which call answered last, and each call has its own field holding an idle, success or failure
 * value. When a sign-in succeeds and its first result carries a provider key, the move call starts
 * first and the key is stored as the override device id; the sign-in success is published only
 * after the move returns. All calls report progress through the shared loadingState.
 */
package selsano.view.features.login.presentation

import analytics.datalayer.DataLayerHelper
import app.compat.DelegatingHandler
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.v_2
import result.Failure
import result.Success
import app.uimodel3.ForgotPasswordFailure
import app.uimodel3.ForgotPasswordIdle
import app.uimodel3.ForgotPasswordSuccess
import app.uimodel3.LoginFailure
import app.uimodel3.LoginIdle
import app.uimodel3.LoginSuccess
import app.uimodel3.LoginUiModel
import app.uimodel3.ForgotPasswordUiModel
import app.ui.model.UiModelPayload
import app.uimodel3.RegisterIdle
import app.uimodel3.SendConfirmationMailIdle
import app.analytics.TypedHolder
import app.prefs.PreferencesStorage
import app.reminder2.ReminderManager
import app.callbacks.AppLogger
import app.callbacks.SavedState
import app.config.ConfigHolder
import forms.LoginActionInvoker
import forms.ErrorState
import forms.SuccessState
import java.util.regex.Pattern
import selsano.view.R
import selsano.view.common.components.feature.CodecAndPushHelper
import selsano.view.features.login.data.dto.request.FacebookLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import selsano.view.features.login.data.dto.request.GoogleLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.LoginRequestDto
import selsano.view.features.login.data.dto.request.MoveRequestDto
import selsano.view.utils.extensions.DrawableExtensions as ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.galvanix.stream.LoadingStateProvider
import app.profile.data.ProfileRepositoryImpl
import app.repository.MultiSourceRepository
import app.screen.query.ScreenQueryParams
import app.videoplayer.ContentSource
import kotlinx.coroutines.flow.MutableStateFlow as LoadingFlow
import app.core2.DeviceIdentity
import app.core2.MultiTypeHolder
import app.validation.FieldValidator
import app.validation.InputValidator
import app.validation.FormValidator
import app.codec.PasswordValidator

/**
 * Login, Facebook, Google, move and avatar calls cast a value from a constructor holder to a
 * concrete repository type at call time, so each holder must carry that type.
 */
class LoginViewModel(
    internal val loginApi: ContentSource,
    private val facebookApi: TypedHolder,
    private val googleApi: SavedState,
    private val database: v_2,
    private val forgotPasswordApi: LoginActionInvoker,
    internal val registerApi: LoginActionInvoker,
    private val emailValidator: InputValidator,
    private val passwordValidator: PasswordValidator,
    private val nameValidator: FormValidator,
    private val sessionManager: CodecAndPushHelper,
    val requestClock: ConfigHolder,
    private val deviceInfo: FieldValidator,
    @JvmField val recaptchaVerifier: DelegatingHandler,
    val preferencesStorage: PreferencesStorage,
    val obsalioInitializer: MultiTypeHolder,
    private val appConfig: ReminderManager,
    private val contactApi: AppLogger,
    private val moveApi: AppLogger,
    val deviceIdentity: DeviceIdentity
) : ViewModel(), LoadingStateProvider {

    /**
     * This is an unchecked cast that treats the flow from DataLayerHelper as holding Any?. This
     * one instance is passed to every repository call below, so all calls report into the same
     * loading flow.
     */
    @Suppress("UNCHECKED_CAST")
    val loadingState = DataLayerHelper.createStateFlow() as LoadingFlow<Any?>

    /**
     * Gives LoadingStateProvider callers the same loadingState object that the calls write to.
     */
    override fun getState(): LoadingFlow<Any?> = loadingState

    /**
     * Starts with event INITIAL and every call state idle. Each update copies the current
     * PageState and changes only event plus one call's field, so the other fields keep their last
     * value; for example, after a failed reset, loginApiState stays whatever the last sign-in
     * left.
     */
    internal val _uiState = MutableStateFlow(
        PageState(
            event = Event.INITIAL,
            loginApiState = LoginIdle,
            registerApiState = RegisterIdle,
            forgetPasswordApiState = ForgotPasswordIdle,
            sendConfirmationMailApiState = SendConfirmationMailIdle,
        )
    )

    /**
     * Read-only view for observers; writes go through _uiState.
     */
    val readOnlyState = _uiState.asStateFlow()

    var screenName: String = ""

    /** The duration formatter the resend countdown (app.action.resendCountdownLogin) shows its seconds with. */
    val codecAndPushHelper: CodecAndPushHelper get() = sessionManager

    /**
     * Event
     */
    enum class Event {
        INITIAL,
        /**
         * All three sign-in events write the same loginApiState, so observers need the event to
         * tell which provider answered.
         */
        LOGIN_RESPONSE_RECEIVED,
        LOGIN_WITH_FACEBOOK_RESPONSE_RECEIVED,
        LOGIN_WITH_GOOGLE_RESPONSE_RECEIVED,
        REGISTER_RESPONSE_RECEIVED,
        FORGOT_PASSWORD_RESPONSE_RECEIVED,
        SEND_CONFIRMATION_MAIL_RESPONSE_RECEIVED
    }

    // When the user already has a provider key, the device is moved to it before the result is published.
    private fun handleLoginResponse(loginResponse: LoginUiModel?, event: Event, screenName: String) {
        // Only result[0] is inspected. A providerKey there selects the move path, while a null
        // response, null data or null key falls through to immediate success.
        loginResponse?.data?.result?.get(0)?.userData?.providerKey?.let { oldProviderKey ->
            move(
                MoveRequestDto(deviceIdentity.getAndroidId(), oldProviderKey, screenName),
                event,
                loginResponse
            )
            // The MoveRequestDto above is built before this line runs, so it carries whatever
            // getAndroidId returned before the override. Move runs in its own coroutine, so this
            // override and the preference write happen before the move answers.
            deviceIdentity.overrideAndroidId = oldProviderKey
            // Persists the same key under override_android_id using apply, which writes
            // asynchronously.
            deviceIdentity.preferences.prefs.edit().putString("override_android_id", oldProviderKey).apply()
            // Returning here leaves publishing to move, which sets LoginSuccess after its call
            // finishes.
            return
        }

        // Without a provider key, success is published at once with the given event.
        _uiState.update {
            it.copy(
                event = event,
                loginApiState = LoginSuccess(loginResponse)
            )
        }
    }

    /*
     * Forgot password by api operation
     */

    fun forgotPassword(requestDto: ForgotPasswordRequestDto) = viewModelScope.launch {
        // Returns the launched Job. Unlike the sign-in calls, this reaches the repository through
        // forgotPasswordApi.repository, with no cast.
        when (val response = forgotPasswordApi.repository.forgotPassword(requestDto, loadingState, true)) {
            is Failure -> {
                _uiState.update {
                    it.copy(
                        event = Event.FORGOT_PASSWORD_RESPONSE_RECEIVED,
                        forgetPasswordApiState = ForgotPasswordFailure(response.throwable)
                    )
                }
            }

            is Success -> {
                // The data is cast to ForgotPasswordUiModel?, so a null payload still yields
                // ForgotPasswordSuccess(null).
                _uiState.update {
                    it.copy(
                        event = Event.FORGOT_PASSWORD_RESPONSE_RECEIVED,
                        forgetPasswordApiState = ForgotPasswordSuccess(response.data as ForgotPasswordUiModel?)
                    )
                }
            }
        }
    }

    /*
     * Login by api operation
     */
    fun login(requestDto: LoginRequestDto) = viewModelScope.launch {
        // The cast needs loginApi.value to be a MultiSourceRepository. The request's screenName,
        // not the screenName property, is what goes on to handleLoginResponse.
        when (val response = (loginApi.value as MultiSourceRepository).login(requestDto, loadingState, true)) {
            is Failure -> {
                // A failure skips handleLoginResponse, so no move is attempted.
                _uiState.update {
                    it.copy(
                        event = Event.LOGIN_RESPONSE_RECEIVED,
                        loginApiState = LoginFailure(response.throwable)
                    )
                }
            }

            is Success -> {
                handleLoginResponse(
                    loginResponse = response.data as LoginUiModel?,
                    event = Event.LOGIN_RESPONSE_RECEIVED,
                    screenName = requestDto.screenName
                )
            }
        }
    }

    fun facebookLogin(requestDto: FacebookLoginMobileCallbackRequestDto) =
        viewModelScope.launch {
            // Same flow as login, tagged with the Facebook event.
            when (val response = (facebookApi.value as MultiSourceRepository).facebookLoginCallback(requestDto, loadingState, true)) {
                is Failure -> {
                    _uiState.update {
                        it.copy(
                            event = Event.LOGIN_WITH_FACEBOOK_RESPONSE_RECEIVED,
                            loginApiState = LoginFailure(response.throwable)
                        )
                    }
                }

                is Success -> {
                    handleLoginResponse(
                        loginResponse = response.data as LoginUiModel?,
                        event = Event.LOGIN_WITH_FACEBOOK_RESPONSE_RECEIVED,
                        screenName = requestDto.screenName
                    )
                }
            }
        }

    fun googleLogin(requestDto: GoogleLoginMobileCallbackRequestDto) =
        viewModelScope.launch {
            // Same flow as login, tagged with the Google event.
            when (val response = (googleApi.value as MultiSourceRepository).googleLoginCallback(requestDto, loadingState, true)) {
                is Failure -> {
                    _uiState.update {
                        it.copy(
                            event = Event.LOGIN_WITH_GOOGLE_RESPONSE_RECEIVED,
                            loginApiState = LoginFailure(response.throwable)
                        )
                    }
                }

                is Success -> {
                    handleLoginResponse(
                        loginResponse = response.data as LoginUiModel?,
                        event = Event.LOGIN_WITH_GOOGLE_RESPONSE_RECEIVED,
                        screenName = requestDto.screenName
                    )
                }
            }
        }


    /*
     * Move by api operation
     */
    private fun move(
        requestDto: MoveRequestDto,
        event: Event,
        loginResponse: LoginUiModel?
    ) = viewModelScope.launch {
        // Runs in a new coroutine, so handleLoginResponse has already returned when this call is
        // made.
        when (val response = (moveApi.delegate as MultiSourceRepository).move(requestDto, loadingState, true)) {
            is Failure -> {
                // A failed move is only logged; the sign-in is still published as successful
                // below.
                Log.i(
                    "TAG_LoginViewModel",
                    "move-error: ${response.throwable}"
                )
            }

            is Success -> {
                Log.i("TAG_LoginViewModel", "move-success: ${response.data}")
            }
        }

        // Runs after either branch, so the login result is published whatever the move outcome,
        // under the sign-in event passed in.
        _uiState.update {
            it.copy(
                event = event,
                loginApiState = LoginSuccess(loginResponse)
            )
        }
    }

    /**
     * Avatar State by api operation
     */
    suspend fun loadAvatar(androidId: String) {
        // Suspends the caller until the profile image call returns. A Failure or a null response
        // clears the stored image. A Success stores the payload's base, which is null when the
        // payload is null. The query names LoginFragment and passes false where the other calls
        // pass true.
        when (val response = (contactApi.delegate as ProfileRepositoryImpl).getUserProfileImage(ScreenQueryParams("LoginFragment"), loadingState, false)) {
            is Failure, null -> preferencesStorage.setProfileImage(null)
            is Success -> preferencesStorage.setProfileImage((response.data as UiModelPayload?)?.base)
        }

    }

    /**
     * Validation Operation
     */

    fun validateEmail(email: String): ValidationResult {
        // Checks run in order and the first hit wins: empty, over 128 characters, then the
        // platform email pattern. For example, a 130-character string gets the length error even
        // if it is also malformed.
        return when {
            email.isEmpty() -> ErrorState(
                R.string.error_email_required
            )

            email.length > 128 -> ErrorState(
                R.string.error_email_length
            )

            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ErrorState(
                R.string.error_email_invalid
            )

            else -> SuccessState.INSTANCE
        }
    }

    /**
     * The password rules are PasswordValidator's: the first failed rule gives the result.
     */
    fun validatePassword(password: String): ValidationResult = PasswordValidator.validatePassword(password)

    fun validateName(name: String): ValidationResult {
        // Checks run in order and the first hit wins: empty, over 45 characters, under 2, letters
        // only, then a two-letter name made of one repeated character.
        return when {
            name.isEmpty() -> ErrorState(R.string.error_name_required)
            name.length > 45 -> ErrorState(
                R.string.error_name_length
            )

            name.length < 2 -> ErrorState(R.string.error_name_min_length)
            // Allows only ASCII letters plus the listed Turkish letters, so spaces, digits and
            // hyphens fail; "Ali Veli" gets the invalid-characters error. The pattern is compiled
            // on every call.
            !Pattern.compile("^[a-zA-ZçÇğĞıİöÖşŞüÜ]+$")
                .matcher(name)
                .matches() -> ErrorState(
                R.string.error_name_invalid_chars
            )

            // Only names of exactly two characters are checked, and the comparison is
            // case-sensitive: "aa" fails, while "Aa" and "aaa" pass.
            name.length == 2 && name[0] == name[1] -> ErrorState(
                R.string.error_name_repeated_chars
            )

            else -> SuccessState.INSTANCE
        }
    }
}
