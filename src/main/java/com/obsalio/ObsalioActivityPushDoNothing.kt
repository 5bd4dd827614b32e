/*
 * Activity that, when started with extras, stores them as JSON under the "wpo" storage key if the
 * action is the push open action, calls SavedContentState() on an IO coroutine, and finishes at
 * once without showing anything.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ObsalioActivityPushDoNothing : Activity() {
    private val storage: Storage = NMSDKModule.getStorage()
    private val gson: Gson = GsonFactory.create()
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, ObsalioActivityPushDoNothing::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // NEW_TASK lets this intent be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let {
            if (intent.action == "com.obsalio.push.intent.OPEN") {
                val map = bundleToMap(intent.extras)
                val data = gson.toJson(map)
                storage.put("wpo", data)
            }
            // Runs for any extras, not only the open action, and finish() does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                SavedContentState()
            }
        }

        finish()
    }
}
