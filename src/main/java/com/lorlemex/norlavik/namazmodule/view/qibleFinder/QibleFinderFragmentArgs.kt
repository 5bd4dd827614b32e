/*
 * Holds the one optional navigation argument, showBackButton, which defaults to false, and
 * converts it to and from a Bundle or a SavedStateHandle. Both conversions use the key
 * "showBackButton". Both readers fall back to false when that key is missing, so an empty Bundle
 * gives the same result as the constructor default. The SavedStateHandle reader also sends a
 * stored null to Checks.fail.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder

import androidx.navigation.NavArgs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import checks.Checks

data class QibleFinderFragmentArgs(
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

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QibleFinderFragmentArgs) return false
    if (showBackButton != other.showBackButton) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same values as java.lang.Boolean.hashCode: true gives 1231 and false gives 1237.
    return if (showBackButton) 1231 else 1237
  }

  override fun toString(): String = "QibleFinderFragmentArgs(showBackButton=$showBackButton)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QibleFinderFragmentArgs {
      // Sets this class's loader on the bundle before any value is read.
      bundle.setClassLoader(QibleFinderFragmentArgs::class.java.classLoader)
      val __showBackButton : Boolean
      // Reading with a missing key falls back to false, the same default the constructor declares.
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        __showBackButton = false
      }
      return QibleFinderFragmentArgs(__showBackButton)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QibleFinderFragmentArgs {
      val __showBackButton : Boolean
      if (savedStateHandle.contains("showBackButton")) {
        // The key can be present while its value is null, which getBoolean on a Bundle would never
        // report.
        val _tmpShowBackButton : Boolean? = savedStateHandle.get("showBackButton")
        if (_tmpShowBackButton == null) {
          Checks.fail("Argument \"showBackButton\" of type boolean does not support null values")
        }
        __showBackButton = _tmpShowBackButton
      } else {
        __showBackButton = false
      }
      return QibleFinderFragmentArgs(__showBackButton)
    }
  }
}
