/*
 * Holds a single navigation argument, showBackButton, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "showBackButton". Reading from either source falls back to false
 * when the key is missing.
 */
package com.lorlemex.norlavik.namazmodule.view.more

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class MoreFragmentArgs(
    val showBackButton: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showBackButton", this.showBackButton)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): MoreFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = MoreFragmentArgs::class.java.classLoader
            val __showBackButton : Boolean
            // An absent key yields false, the same as the constructor default.
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = false
            }
            return MoreFragmentArgs(__showBackButton)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoreFragmentArgs {
            // Nullable because a SavedStateHandle can hold the key mapped to null.
            val __showBackButton : Boolean?
            if (savedStateHandle.contains("showBackButton")) {
                __showBackButton = savedStateHandle["showBackButton"]
                // A key that is present but null is rejected with IllegalArgumentException,
                // whereas a missing key falls back to false.
                if (__showBackButton == null) {
                    throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                }
            } else {
                __showBackButton = false
            }
            return MoreFragmentArgs(__showBackButton)
        }
    }
}
