/*
 * Steps of the login flow. Each step carries the resource id of its animation view, read through
 * getId. getEntries returns an EnumEntries list built once from values() when the enum class is
 * initialised.
 */
package app.login;

import selsano.view.R;

import kotlin.enums.EnumEntries;

public enum LoginStep {
    ONBOARDING(R.id.onboardingAnimation),
    LOGIN_REGISTER(R.id.loginRegisterAnimation),
    FORGOT_PASSWORD(R.id.forgotPasswordAnimation),
    ACTIVATION_MAIL(R.id.activationMailAnimation),
    FORGOT_PASSWORD_COUNTER(R.id.forgotPasswordCounterAnimation),
    ACCEPTACTIVATION(R.id.acceptActivationAnimation),
    SERVICE1(R.id.service1Animation),
    SERVICE2(R.id.service2Animation);

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int id;

    LoginStep(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
