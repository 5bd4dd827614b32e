package app.action

import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment

import kotlinx.coroutines.delay

/**
 * Shows the remaining whole seconds once per second; e.g. 3000 ms shows 3, 2, 1 and then 0. Zero
 * or negative input skips straight to the end state.
 */
suspend fun EditProfileFragment.resendCountdownEditProfile(milliseconds: Int) {
    var remainingMilliseconds = milliseconds

    while (remainingMilliseconds > 0) {
        // Integer division truncates, so 2500 ms shows 2.
        val seconds = remainingMilliseconds / 1000
        binding?.tvCounter?.text =
            viewModel.codecAndPushHelper.formatDuration(seconds)
        // Cancelling the coroutine throws here, skipping the end state and leaving send again
        // disabled.
        delay(1000)
        remainingMilliseconds -= 1000
    }

    // Countdown finished: show zero and make "send again" usable again
    binding?.tvCounter?.text =
        viewModel.codecAndPushHelper.formatDuration(0)

    binding?.tvSendAgain?.apply {
        alpha = 1f
        isClickable = true
    }
}

/**
 * Same countdown as above, applied to the login form's views.
 */
suspend fun LoginFragment.resendCountdownLogin(milliseconds: Int) {
    var remainingMilliseconds = milliseconds

    while (remainingMilliseconds > 0) {
        val seconds = remainingMilliseconds / 1000
        binding?.tvCounter?.text =
            viewModel.codecAndPushHelper.formatDuration(seconds)
        delay(1000)
        remainingMilliseconds -= 1000
    }

    // Countdown finished: show zero and make "send again" usable again
    binding?.tvCounter?.text =
        viewModel.codecAndPushHelper.formatDuration(0)

    binding?.tvSendAgain?.apply {
        alpha = 1f
        isClickable = true
    }
}

/** CodecAndPushHelper's static formatter, called on the helper as the countdowns above call it. */
private fun selsano.view.common.components.feature.CodecAndPushHelper.formatDuration(seconds: Int): String =
    selsano.view.common.components.feature.CodecAndPushHelper.formatDuration(seconds)
