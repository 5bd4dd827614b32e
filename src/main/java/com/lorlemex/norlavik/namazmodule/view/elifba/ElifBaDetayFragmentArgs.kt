/*
 * Carries the single navigation argument showBackButton to and from a Bundle or a SavedStateHandle
 * under the key "showBackButton", defaulting to true whenever the key is absent.
 */
package com.lorlemex.norlavik.namazmodule.view.elifba

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ElifBaDetayFragmentArgs(
    val showBackButton: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("showBackButton", showBackButton)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("showBackButton", showBackButton)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElifBaDetayFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.setClassLoader(ElifBaDetayFragmentArgs::class.java.classLoader)
            return ElifBaDetayFragmentArgs(
                if (bundle.containsKey("showBackButton")) {
                    bundle.getBoolean("showBackButton")
                } else {
                    true
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ElifBaDetayFragmentArgs {
            return ElifBaDetayFragmentArgs(
                if (savedStateHandle.contains("showBackButton")) {
                    // A key that is present but holds null is rejected with
                    // IllegalArgumentException, whereas an absent key yields the default true.
                    savedStateHandle.get<Boolean>("showBackButton")
                        ?: throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                } else {
                    true
                }
            )
        }
    }
}
