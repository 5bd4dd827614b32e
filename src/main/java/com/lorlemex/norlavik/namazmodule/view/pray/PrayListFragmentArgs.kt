/*
 * Holds the prayer list screen's one navigation argument, a showBackButton flag, and converts it
 * both ways between a Bundle and a SavedStateHandle under the same "showBackButton" key. Both
 * readers fall back to true when the key is absent, matching the constructor default, so a caller
 * that passes nothing gets the back button shown.
 */
package com.lorlemex.norlavik.namazmodule.view.pray

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PrayListFragmentArgs(
    val showBackButton: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showBackButton", this.showBackButton)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrayListFragmentArgs {
            bundle.setClassLoader(PrayListFragmentArgs::class.java.classLoader)
            val __showBackButton : Boolean
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = true
            }
            return PrayListFragmentArgs(__showBackButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrayListFragmentArgs {
            val __showBackButton : Boolean?
            if (savedStateHandle.contains("showBackButton")) {
                __showBackButton = savedStateHandle["showBackButton"]
                // A key that is present but holds null is rejected here, unlike a missing key,
                // which is quietly defaulted to true.
                if (__showBackButton == null) {
                    throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                }
            } else {
                __showBackButton = true
            }
            return PrayListFragmentArgs(__showBackButton)
        }
    }
}
