/*
 * Forwards profile updates and the optional listener to the SDK executor, doing nothing while
 * Obsalio.shouldInitialize() returns true.
 */
package com.obsalio

import com.obsalio.callbacks.NMUpdateUserProfileListener

object InternalObsalio {
    fun updateUserProfile(userProfile :Map<String, Any>, listener: NMUpdateUserProfileListener? = null){
        if (Obsalio.shouldInitialize()) return
        NMSDKModule.getObsalioExecuter().updateUserProfileInternal(userProfile, listener)
    }
}
