/*
 * Carries two boolean navigation arguments for the Quran screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "showBackButton" and "isLastVerse". The writers
 * always store both values. The readers fall back to false for any absent key, which matches the
 * constructor defaults, so a round trip through either container gives back an equal instance. The
 * SavedStateHandle reader also rejects a key that is present but holds null.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QuranFragmentArgs(
    val showBackButton: Boolean = false,
    val isLastVerse: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("isLastVerse", this.isLastVerse)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showBackButton", this.showBackButton)
        result.set("isLastVerse", this.isLastVerse)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuranFragmentArgs {
            val __showBackButton : Boolean
            // Setting the class loader through apply changes the whole bundle before the first
            // lookup, so it also covers the isLastVerse read below; an empty bundle yields
            // QuranFragmentArgs(false, false).
            if (bundle.apply { classLoader = QuranFragmentArgs::class.java.classLoader }.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = false
            }
            val __isLastVerse : Boolean
            if (bundle.containsKey("isLastVerse")) {
                __isLastVerse = bundle.getBoolean("isLastVerse")
            } else {
                __isLastVerse = false
            }
            return QuranFragmentArgs(__showBackButton, __isLastVerse)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QuranFragmentArgs {
            val __showBackButton : Boolean?
            if (savedStateHandle.contains("showBackButton")) {
                __showBackButton = savedStateHandle["showBackButton"]
                // A key that is present but mapped to null throws instead of defaulting, so only a
                // missing key falls back to false.
                if (__showBackButton == null) {
                    throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                }
            } else {
                __showBackButton = false
            }
            val __isLastVerse : Boolean?
            if (savedStateHandle.contains("isLastVerse")) {
                __isLastVerse = savedStateHandle["isLastVerse"]
                if (__isLastVerse == null) {
                    throw IllegalArgumentException("Argument \"isLastVerse\" of type boolean does not support null values")
                }
            } else {
                __isLastVerse = false
            }
            return QuranFragmentArgs(__showBackButton, __isLastVerse)
        }
    }
}
