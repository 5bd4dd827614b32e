/*
 * Carries three boolean navigation arguments for a home screen and converts them to and from a
 * Bundle and a SavedStateHandle. All four conversions use the same string keys, so a key renamed
 * in one method must be renamed in all of them. When a key is absent, reading falls back to the
 * constructor's defaults: false for the back button, and true for the close and toolbar buttons.
 * Only the SavedStateHandle reader can return null, which it does when a key is present but holds
 * null.
 */
package com.lorlemex.norlavik.namazmodule.view.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import checks.Checks

data class KibleHomeFragmentArgs(
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = true,
    val showToolbarButtons: Boolean = true
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showCloseButton", this.showCloseButton)
        result.putBoolean("showToolbarButtons", this.showToolbarButtons)
        return result
    }

    /**
     * Writes the same three keys as toBundle, so fromSavedStateHandle can read the result back
     * without hitting the null check.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showBackButton", this.showBackButton)
        result.set("showCloseButton", this.showCloseButton)
        result.set("showToolbarButtons", this.showToolbarButtons)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KibleHomeFragmentArgs {
            bundle.setClassLoader(KibleHomeFragmentArgs::class.java.classLoader)
            val __showBackButton: Boolean
            // The containsKey check matters because getBoolean yields false for a missing key,
            // which would be wrong for the two flags that default to true. A bundle holding only
            // showBackButton=true gives (true, true, true).
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = false
            }
            val __showCloseButton: Boolean
            if (bundle.containsKey("showCloseButton")) {
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                __showCloseButton = true
            }
            val __showToolbarButtons: Boolean
            if (bundle.containsKey("showToolbarButtons")) {
                __showToolbarButtons = bundle.getBoolean("showToolbarButtons")
            } else {
                __showToolbarButtons = true
            }
            // Arguments are positional and must follow the constructor order: back, close,
            // toolbar.
            return KibleHomeFragmentArgs(
                __showBackButton, __showCloseButton,
                __showToolbarButtons
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KibleHomeFragmentArgs? {
            val __showBackButton: Boolean
            if (savedStateHandle.contains("showBackButton")) {
                // A key that exists but maps to null is rejected rather than defaulted.
                // Checks.fail is called and the whole result is null, even if the other two keys
                // are valid.
                val showBackButton: Boolean? = savedStateHandle.get<Boolean>("showBackButton")
                if (showBackButton == null) {
                    Checks.fail("Argument \"showBackButton\" of type boolean does not support null values")
                    return null
                }
                __showBackButton = showBackButton
            } else {
                __showBackButton = false
            }
            val __showCloseButton: Boolean
            if (savedStateHandle.contains("showCloseButton")) {
                val showCloseButton: Boolean? = savedStateHandle.get<Boolean>("showCloseButton")
                if (showCloseButton == null) {
                    Checks.fail("Argument \"showCloseButton\" of type boolean does not support null values")
                    return null
                }
                __showCloseButton = showCloseButton
            } else {
                __showCloseButton = true
            }
            val __showToolbarButtons: Boolean
            if (savedStateHandle.contains("showToolbarButtons")) {
                val showToolbarButtons: Boolean? = savedStateHandle.get<Boolean>("showToolbarButtons")
                if (showToolbarButtons == null) {
                    Checks.fail("Argument \"showToolbarButtons\" of type boolean does not support null values")
                    return null
                }
                __showToolbarButtons = showToolbarButtons
            } else {
                __showToolbarButtons = true
            }
            return KibleHomeFragmentArgs(
                __showBackButton, __showCloseButton,
                __showToolbarButtons
            )
        }
    }
}
