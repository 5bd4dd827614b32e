package common

import com.facebook.CallbackManager

/**
 * Starts the Facebook login through an activity result launcher; the result goes back to
 * callbackManager.
 */
class FacebookLoginHandler(@JvmField val callbackManager: CallbackManager)
