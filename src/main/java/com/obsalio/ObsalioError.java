package com.obsalio;

/**
 * Why a request failed, as a message.
 */
public class ObsalioError {
    public final String message;

    public ObsalioError(String message) {
        this.message = message;
    }

    /** The error a request gets when no API key is set: it is not sent at all. */
    public static ObsalioError noApiKeyInstance() {
        return new ObsalioError("No API key is set.");
    }
}
