/*
 * Holds two navigation flags for the prayer time screen, showBackButton (default false) and
 * showToolbarButtons (default true), and maps them to and from a Bundle or a SavedStateHandle.
 * Each flag is read and defaulted on its own, so a bundle holding only showBackButton = true
 * yields (true, true). Both writers store both keys, so a round trip through toBundle and
 * fromBundle gives back an equal object.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PrayTimeFragmentArgs(
  val showBackButton: Boolean = false,
  val showToolbarButtons: Boolean = true
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBackButton", this.showBackButton)
    result.putBoolean("showToolbarButtons", this.showToolbarButtons)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showBackButton", this.showBackButton)
    result.set("showToolbarButtons", this.showToolbarButtons)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PrayTimeFragmentArgs {
      bundle.setClassLoader(PrayTimeFragmentArgs::class.java.classLoader)
      val __showBackButton : Boolean
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        // A missing key means false here, unlike the calendar screen's args, where the back button
        // defaults to true.
        __showBackButton = false
      }
      val __showToolbarButtons : Boolean
      if (bundle.containsKey("showToolbarButtons")) {
        __showToolbarButtons = bundle.getBoolean("showToolbarButtons")
      } else {
        __showToolbarButtons = true
      }
      return PrayTimeFragmentArgs(__showBackButton, __showToolbarButtons)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrayTimeFragmentArgs {
      val __showBackButton : Boolean?
      if (savedStateHandle.contains("showBackButton")) {
        __showBackButton = savedStateHandle["showBackButton"]
        // A SavedStateHandle can hold null under a key that exists; that case throws
        // IllegalArgumentException rather than using the default.
        if (__showBackButton == null) {
          throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
        }
      } else {
        __showBackButton = false
      }
      val __showToolbarButtons : Boolean?
      if (savedStateHandle.contains("showToolbarButtons")) {
        // This flag is checked the same way, and independently: a null here throws even when
        // showBackButton was valid.
        __showToolbarButtons = savedStateHandle["showToolbarButtons"]
        if (__showToolbarButtons == null) {
          throw IllegalArgumentException("Argument \"showToolbarButtons\" of type boolean does not support null values")
        }
      } else {
        __showToolbarButtons = true
      }
      return PrayTimeFragmentArgs(__showBackButton, __showToolbarButtons)
    }
  }
}
