/*
 * Converts the letter screen's navigation arguments between a Bundle or SavedStateHandle and a
 * typed object keyed by "harf", "okunus" and "showBackButton". Both readers throw
 * IllegalArgumentException when either string key is absent, and otherwise fill showBackButton
 * with true when its key is missing. The two writers put all three keys back.
 */
package com.lorlemex.norlavik.namazmodule.view.elifba

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ElifBaFragmentArgs(
    val harf: String?,
    val okunus: String?,
    val showBackButton: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElifBaFragmentArgs {
            bundle.setClassLoader(ElifBaFragmentArgs::class.java.classLoader)
            // An absent key yields true, the same as the constructor default.
            val showBackButton = if (bundle.containsKey("showBackButton")) {
                bundle.getBoolean("showBackButton")
            } else {
                true
            }
            // Only the key's presence is checked, so a key mapped to null passes and produces a
            // null harf, which the nullable property accepts.
            if (!bundle.containsKey("harf")) {
                throw IllegalArgumentException("Required argument \"harf\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("okunus")) {
                throw IllegalArgumentException("Required argument \"okunus\" is missing and does not have an android:defaultValue")
            }
            return ElifBaFragmentArgs(bundle.getString("harf"), bundle.getString("okunus"), showBackButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ElifBaFragmentArgs {
            val showBackButton: Boolean?
            if (savedStateHandle.contains("showBackButton")) {
                showBackButton = savedStateHandle.get<Boolean>(("showBackButton"))
                // Unlike fromBundle, a present showBackButton key holding null is rejected here
                // rather than read as a primitive.
                if (showBackButton == null) {
                    throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                }
            } else {
                showBackButton = true
            }
            if (!savedStateHandle.contains(("harf"))) {
                throw IllegalArgumentException("Required argument \"harf\" is missing and does not have an android:defaultValue")
            }
            if (!savedStateHandle.contains(("okunus"))) {
                throw IllegalArgumentException("Required argument \"okunus\" is missing and does not have an android:defaultValue")
            }
            return ElifBaFragmentArgs(
                savedStateHandle.get<String>(("harf")), savedStateHandle.get<String>(("okunus")), showBackButton
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // All three keys are written even when a string is null, so passing this result to
        // fromBundle does not fail its presence checks.
        result.putBoolean("showBackButton", this.showBackButton)
        result.putString("harf", this.harf)
        result.putString("okunus", this.okunus)
        return result
    }

    /**
     * Mirrors toBundle key for key, for use with fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(("showBackButton"), this.showBackButton)
        result.set(("harf"), this.harf)
        result.set(("okunus"), this.okunus)
        return result
    }
}
