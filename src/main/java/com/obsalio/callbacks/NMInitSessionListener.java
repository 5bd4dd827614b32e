/*
 * Reports how starting a session ended: onSuccess, or onFailure with an error string.
 */
package com.obsalio.callbacks;

public interface NMInitSessionListener {
    void onSuccess();

    void onFailure(String error);
}
