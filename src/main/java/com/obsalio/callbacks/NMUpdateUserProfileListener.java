/*
 * Reports how a user profile update ended: onSuccess, or onFailure with an error string.
 */
package com.obsalio.callbacks;

public interface NMUpdateUserProfileListener {
    void onSuccess();

    void onFailure(String error);
}
