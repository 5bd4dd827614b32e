package com.obsalio;

/**
 * Receives the answer to a request sent with a callback: the response, or the error when it
 * failed (the other one is null).
 */
public interface ResponseCallback {
    void onResponse(ResponseBase responseBase, ObsalioError obsalioError);
}
