/*
 * Runs one backend call chosen by kind: invoke reads the repository's primary API, casts it to the
 * interface that kind needs and calls one endpoint with url and the body cast to that endpoint's
 * request type. Kind 12 is the one case that builds its request body here instead of passing body
 * through.
 */
package requests

import app.contracts.ContractsApi
import app.metadata.UserMetadataApi
import app.metadata.UserMetadataRequest
import app.repository.MultiSourceRepository
import forms.RegisterParams
import login.api.AuthApi
import selsano.view.features.login.data.dto.request.FacebookLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import selsano.view.features.login.data.dto.request.GoogleLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.LoginRequestDto
import selsano.view.features.login.data.dto.request.MoveRequestDto
import selsano.view.features.login.data.dto.request.RegisterRequestDto
import selsano.view.features.login.data.dto.request.SendConfirmationMailRequestDto
import kotlin.coroutines.Continuation

/**
 * The request bodies of MultiSourceRepository's calls; kind selects the call (6 contract, 7 to 13
 * the account calls, 15 a user metadata update). The repository's primary is the API the kind
 * calls, and the url is used as given.
 */
class ApiRequestCall(
    private val repository: MultiSourceRepository,
    private val url: String,
    private val body: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Any? {
    /**
     * The result is the chosen endpoint's return value, handed back unchanged.
     */
    override suspend fun invoke(): Any? {
        // primary is read each time invoke runs; if it does not implement the interface the kind
        // expects, the cast throws ClassCastException.
        val api = repository.primary
        // Any kind outside 6 to 13 takes the else branch, the user metadata update, so kind 14
        // would do the same as kind 15.
        return when (kind) {
            // The body is the path, joined to the base URL with no separator.
            6 -> (api as ContractsApi).fetchContracts(url + body)
            // Kinds 7 to 11 and 13 pass url and the body cast to that call's DTO; a body of
            // another type throws ClassCastException before the call starts.
            7 -> (api as AuthApi).forgotPassword(url, body as ForgotPasswordRequestDto)
            8 -> (api as AuthApi).login(url, body as LoginRequestDto)
            9 -> (api as AuthApi).loginWithFacebook(url, body as FacebookLoginMobileCallbackRequestDto)
            10 -> (api as AuthApi).loginWithGoogle(url, body as GoogleLoginMobileCallbackRequestDto)
            11 -> (api as AuthApi).requestMove(url, body as MoveRequestDto)
            12 -> {
                // Kind 12 takes RegisterParams rather than a DTO and copies each of its ten fields
                // by name into a RegisterRequestDto.
                val params = body as RegisterParams
                (api as AuthApi).register(
                    url, RegisterRequestDto(
                        name = params.name,
                        lastName = params.lastName,
                        email = params.email,
                        password = params.password,
                        confirmPassword = params.confirmPassword,
                        requestTime = params.requestTime,
                        loginApiKey = params.loginApiKey,
                        privacyPolicy = params.privacyPolicy,
                        membershipAgreement = params.membershipAgreement,
                        ipAddress = params.ipAddress
                    )
                )
            }
            13 -> (api as AuthApi).sendConfirmationMail(url, body as SendConfirmationMailRequestDto)
            else -> (api as UserMetadataApi).submitUserMetadata(url, body as UserMetadataRequest)
        }
    }
}
