/*
 * Holds the login screen's single state: the event that arrived last, plus the latest result of
 * each of the four calls.
 */
package selsano.view.features.login.presentation

import app.uimodel3.RegisterApiState
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2

data class PageState(
    val event: LoginViewModel.Event,
    val loginApiState: e_2,
    val registerApiState: RegisterApiState,
    val forgetPasswordApiState: d_2,
    val sendConfirmationMailApiState: f_2,
)
