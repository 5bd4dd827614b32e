/*
 * Registers a new account and records the outcome in the login page state. Names and email are
 * trimmed, and a request timestamp and the device's IPv4 address are added before the call to
 * loginApi as a MultiSourceRepository. Either result sets event REGISTER_RESPONSE_RECEIVED and
 * stores RegisterFailure or RegisterSuccess in registerApiState. The state is written through a
 * compare-and-set retry loop on _uiState, so other fields changed at the same time are kept.
 */
package selsano.view.features.login.presentation

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.repository.MultiSourceRepository
import forms.RegisterParams
import result.Failure
import result.Success
import java.net.NetworkInterface
import app.uimodel3.RegisterFailure
import app.uimodel3.RegisterSuccess
import app.uimodel3.RegisterUiModel

suspend fun LoginViewModel.registerWithLocalAddress(
    firstName: String,
    lastName: String,
    mailAddress: String,
    context: Context,
    phoneNumber: String,
    password: String,
    legalTerms: Boolean,
    legalTerms1: Boolean
) {
    val currentUiState = _uiState
    // The cast throws ClassCastException if loginApi holds another repository type.
    val repository = loginApi.value as MultiSourceRepository
    val firstNameTrim = firstName.trim()
    val lastNameTrim = lastName.trim()
    val emailTrim = mailAddress.trim()
    // Milliseconds since the epoch as a decimal string, taken before the address lookup.
    val requestTime = System.currentTimeMillis().toString()
    // First non-loopback IPv4 address of the active Wi-Fi or cellular network, empty when none is found
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val localIpAddress = if (activeNetwork != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                try {
                    // Scans the addresses of every interface on the device, not only those of the
                    // active network. The first one in enumeration order that is not loopback and
                    // contains no colon, so is not IPv6, is used.
                    NetworkInterface.getNetworkInterfaces().toList().flatMap { networkInterface ->
                        networkInterface.inetAddresses.toList()
                    }.find { address ->
                        !address.isLoopbackAddress && address.hostAddress.indexOf(':') < 0
                    }?.hostAddress
                } catch (ex: Exception) {
                    // A failed interface enumeration, such as a SocketException, gives null, which
                    // ends up as the empty string.
                    ex.printStackTrace()
                    null
                }
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // GSM adresini al
                try {
                    // Same scan as the Wi-Fi branch, so the transport type only decides whether a
                    // scan runs at all.
                    NetworkInterface.getNetworkInterfaces().toList().flatMap { networkInterface ->
                        networkInterface.inetAddresses.toList()
                    }.find { address ->
                        !address.isLoopbackAddress && address.hostAddress.indexOf(':') < 0
                    }?.hostAddress
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            } else {
                // A network with neither Wi-Fi nor cellular transport, such as Ethernet, sends an
                // empty address.
                null
            }
        } else {
            null
        }
    } else {
        null
    } ?: ""

    // The form confirms the password by itself; legalTerms is the membership agreement and
    // legalTerms1 the privacy policy. The phone number is not part of the request.
    val _login = repository.register(
        RegisterParams(
            name = firstNameTrim,
            lastName = lastNameTrim,
            email = emailTrim,
            password = password,
            confirmPassword = password,
            membershipAgreement = legalTerms,
            privacyPolicy = legalTerms1,
            requestTime = requestTime,
            ipAddress = localIpAddress
        ), loadingState, true
    )
    // Both outcomes post the same event, so observers must read registerApiState to tell them
    // apart.
    when (_login) {
        is Failure -> while (true) {
            val state: PageState
            state = currentUiState.value
            val nextStateEmittedSuccessfully = currentUiState.compareAndSet(
                expect = state,
                update = state.copy(
                    event = LoginViewModel.Event.REGISTER_RESPONSE_RECEIVED,
                    registerApiState = RegisterFailure(_login.throwable)
                )
            )
            if (nextStateEmittedSuccessfully) break
        }

        is Success -> while (true) {
            val state: PageState
            // Null data gives RegisterSuccess(null); data of any other type makes the cast below
            // throw.
            val data = _login.data
            state = currentUiState.value
            val nextStateEmittedSuccessfully = currentUiState.compareAndSet(
                expect = state,
                update = state.copy(
                    event = LoginViewModel.Event.REGISTER_RESPONSE_RECEIVED,
                    registerApiState = RegisterSuccess(data as RegisterUiModel?)
                )
            )
            if (nextStateEmittedSuccessfully) break
        }
    }
}
