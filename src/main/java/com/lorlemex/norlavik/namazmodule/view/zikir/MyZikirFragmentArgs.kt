/*
 * Carries two boolean navigation arguments for MyZikirFragment and converts them to and from a
 * Bundle or a SavedStateHandle. The reading and writing paths use the same keys, so toBundle
 * followed by fromBundle gives back an equal object. When a key is absent, either reader falls
 * back to true, the same value as the constructor defaults.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both flags default to true, so constructing with no arguments matches reading from an empty
 * Bundle.
 */
data class MyZikirFragmentArgs(
    val showBackButton: Boolean = true,
    val showZikirButton: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showZikirButton", this.showZikirButton)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showBackButton", this.showBackButton)
        result.set("showZikirButton", this.showZikirButton)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyZikirFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.setClassLoader(MyZikirFragmentArgs::class.java.classLoader)
            val __showBackButton : Boolean
            // containsKey separates a stored false from a missing key. Only a missing key becomes
            // true; a stored false stays false.
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = true
            }
            val __showZikirButton : Boolean
            if (bundle.containsKey("showZikirButton")) {
                __showZikirButton = bundle.getBoolean("showZikirButton")
            } else {
                __showZikirButton = true
            }
            return MyZikirFragmentArgs(
                showBackButton = __showBackButton,
                showZikirButton = __showZikirButton
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyZikirFragmentArgs {
            val __showBackButton : Boolean?
            if (savedStateHandle.contains("showBackButton")) {
                __showBackButton = savedStateHandle["showBackButton"]
                if (__showBackButton == null) {
                    throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                }
            } else {
                __showBackButton = true
            }
            val __showZikirButton : Boolean?
            if (savedStateHandle.contains("showZikirButton")) {
                __showZikirButton = savedStateHandle["showZikirButton"]
                if (__showZikirButton == null) {
                    throw IllegalArgumentException("Argument \"showZikirButton\" of type boolean does not support null values")
                }
            } else {
                __showZikirButton = true
            }
            return MyZikirFragmentArgs(
                showBackButton = __showBackButton,
                showZikirButton = __showZikirButton
            )
        }
    }
}
