package app.analytics;

import app.util.common.CommonUtils;

import java.util.List;

/**
 * Each list holds a short error code and an exception name, so either string is a member.
 */
public abstract class AuthErrors {
    // Error codes that indicate the user declined access.
    public static final List accessDeniedErrors = CommonUtils.listOf(new String[]{"access_denied", "OAuthAccessDeniedException"});
    // Error codes that indicate the kill-switch is active.
    public static final List killSwitchErrors = CommonUtils.listOf(new String[]{"service_disabled", "AndroidAuthKillSwitchException"});
    // Error code for a failed connection.
    public static final String CONNECTION_FAILURE = "CONNECTION_FAILURE";
}
