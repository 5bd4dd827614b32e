/*
 * Handles the system back press for the login fragment by switching on its current step.
 * Onboarding either leaves the screen or sends the task to the background, and the login/register
 * step returns to onboarding. The forgot-password, activation-mail and counter steps reapply the
 * fragment's current mode.
 */
package selsano.view.features.login.presentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import selsano.view.core.MainActivity;
import selsano.view.utils.extensions.DrawableExtensions;

import logging.Logger;

import app.login.LoginStep;

public final class LoginBackPressedCallback extends OnBackPressedCallback {
    public final LoginFragment fragment;

    public LoginBackPressedCallback(LoginFragment fragment) {
        // Enabled from construction, so it intercepts back presses as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.fragment.getCurrentStep()) {
            case ONBOARDING: {
                Bundle arguments = this.fragment.getArguments();
                // Missing arguments or a false flag fall through to navigateUp; the splash branch
                // needs the hosting activity to be a MainActivity for the cast.
                if (arguments != null && arguments.getBoolean("isCameFromSplash")) {
                    // opened from the splash screen: send the app to the background
                    ((MainActivity) this.fragment.getActivity()).moveTaskToBack(true);
                    return;
                }
                DrawableExtensions.findNavController(this.fragment).navigateUp();
                return;
            }
            case LOGIN_REGISTER:
                this.fragment.applyStep(LoginStep.ONBOARDING);
                return;
            case FORGOT_PASSWORD:
                // Each of these steps leaves by reapplying whatever mode the fragment currently
                // holds, so the back press does not change the mode itself.
                this.fragment.applyMode(this.fragment.getCurrentMode());
                return;
            case ACTIVATION_MAIL:
                this.fragment.applyMode(this.fragment.getCurrentMode());
                return;
            case FORGOT_PASSWORD_COUNTER:
                this.fragment.applyMode(this.fragment.getCurrentMode());
                return;
            default:
                Logger.unreachable();
                return;
        }
    }
}
