/*
 * Reports how a user update ended: onSuccess, or onFailure with an error string.
 */
package com.obsalio.callbacks;

public interface NMUpdateUserListener {
    void onSuccess();

    void onFailure(String error);
}
