/*
 * Carries the showBackButton navigation argument for MessagesFragment and converts it to and from
 * a Bundle or a SavedStateHandle under the key "showBackButton". In both readers a missing key
 * gives true, matching the constructor default.
 */
package com.lorlemex.norlavik.namazmodule.view.message

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessagesFragmentArgs(
    val showBackButton: Boolean = true,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): MessagesFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MessagesFragmentArgs::class.java.classLoader
            val __showBackButton : Boolean
            if (bundle.containsKey("showBackButton")) {
                // getBoolean cannot return null, so the Bundle path needs no null check, unlike
                // the SavedStateHandle path below.
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = true
            }
            return MessagesFragmentArgs(__showBackButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessagesFragmentArgs {
            val __showBackButton : Boolean?
            if (savedStateHandle.contains("showBackButton")) {
                __showBackButton = savedStateHandle.get<Boolean>("showBackButton")
                // A key that is present but holds null is rejected with an exception, while a
                // missing key falls back to true.
                if (__showBackButton == null) {
                    throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                }
            } else {
                __showBackButton = true
            }
            return MessagesFragmentArgs(__showBackButton)
        }
    }
}
