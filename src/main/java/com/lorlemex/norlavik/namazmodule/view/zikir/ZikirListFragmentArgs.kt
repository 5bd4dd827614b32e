/*
 * Holds two flags for the zikir list screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "showBackButton" and "isLastZikir". showBackButton defaults to
 * true and isLastZikir to false. Writing always succeeds. fromBundle always returns arguments,
 * since absent keys keep their defaults. fromSavedStateHandle returns null when a key is present
 * but holds null.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import checks.Checks

data class ZikirListFragmentArgs(
    val showBackButton: Boolean = true,
    val isLastZikir: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("isLastZikir", this.isLastZikir)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showBackButton", this.showBackButton)
        result.set("isLastZikir", this.isLastZikir)
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZikirListFragmentArgs {
            // Sets the same class loader as the other argument classes, though only Boolean values
            // are read here.
            bundle.setClassLoader(ZikirListFragmentArgs::class.java.classLoader)
            // An absent key keeps the constructor default, so an empty Bundle gives showBackButton
            // true and isLastZikir false.
            var __showBackButton = true
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            }
            var __isLastZikir = false
            if (bundle.containsKey("isLastZikir")) {
                __isLastZikir = bundle.getBoolean("isLastZikir")
            }

            return ZikirListFragmentArgs(
                __showBackButton,
                __isLastZikir
            )
        }

        /**
         * The return type is nullable, unlike fromBundle, because a null value stored under a flag
         * key ends the read with null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZikirListFragmentArgs? {
            var __showBackButton : Boolean = true
            if (savedStateHandle.contains("showBackButton")) {
                __showBackButton = savedStateHandle["showBackButton"] ?: run {
                    Checks.missingArgument("Argument \"showBackButton\" of type boolean does not support null values")
                    return null
                }
            }
            var __isLastZikir : Boolean = false
            if (savedStateHandle.contains("isLastZikir")) {
                // For example, a handle mapping "isLastZikir" to null passes the contains check,
                // then the elvis branch reports it and returns null from the function.
                __isLastZikir = savedStateHandle["isLastZikir"] ?: run {
                    Checks.missingArgument("Argument \"isLastZikir\" of type boolean does not support null values")
                    return null
                }
            }

            return ZikirListFragmentArgs(
                __showBackButton,
                __isLastZikir
            )
        }
    }
}
