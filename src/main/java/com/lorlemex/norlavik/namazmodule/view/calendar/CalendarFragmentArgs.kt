/*
 * Holds this screen's navigation argument, showBackButton, and converts it to and from a Bundle or
 * a SavedStateHandle under the key "showBackButton". When the key is missing, both read paths fall
 * back to true, the same as the constructor default.
 */
package com.lorlemex.norlavik.namazmodule.view.calendar

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CalendarFragmentArgs(
    val showBackButton: Boolean = true,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("showBackButton", showBackButton)
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("showBackButton", showBackButton)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarFragmentArgs {
            // Sets the class loader on the bundle to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(CalendarFragmentArgs::class.java.classLoader)
            val __showBackButton : Boolean
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                // If the key is absent, the value becomes true, so an empty Bundle gives
                // CalendarFragmentArgs(true).
                __showBackButton = true
            }
            return CalendarFragmentArgs(__showBackButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalendarFragmentArgs {
            val __showBackButton : Boolean
            if (savedStateHandle.contains("showBackButton")) {
                // If the key is present but holds null, checkNotNull throws IllegalStateException
                // with this message, rather than falling back to the default.
                __showBackButton = checkNotNull(savedStateHandle["showBackButton"]) {
                    "Argument \"showBackButton\" of type boolean does not support null values"
                }
            } else {
                __showBackButton = true
            }
            return CalendarFragmentArgs(__showBackButton)
        }
    }
}
