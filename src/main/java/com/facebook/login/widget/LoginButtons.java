package com.facebook.login.widget;

/** The login button's own refresh steps after its access token changed (protected in LoginButton). */
public final class LoginButtons {
    private LoginButtons() {
    }

    public static void l(LoginButton button) {
        button.setButtonText();
    }

    public static void j(LoginButton button) {
        button.setButtonIcon();
    }
}
