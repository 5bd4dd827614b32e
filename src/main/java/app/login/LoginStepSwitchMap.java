/*
 * Maps LoginStep ordinals to case numbers 1 to 5 for a switch over the first five steps.
 * ACCEPTACTIVATION, SERVICE1 and SERVICE2 keep 0, which a switch on this table treats as no
 * matching case.
 */
package app.login;

public abstract class LoginStepSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the number of LoginStep constants (eight), so every ordinal is a valid index.
        // Slots not set below stay 0.
        int[] iArr = new int[LoginStep.values().length];
        // Each lookup catches NoSuchFieldError, so a missing constant leaves its slot 0 and class
        // initialisation does not fail.
        try {
            iArr[LoginStep.ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LoginStep.LOGIN_REGISTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LoginStep.FORGOT_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LoginStep.ACTIVATION_MAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LoginStep.FORGOT_PASSWORD_COUNTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
