/*
 * Carries one showBackButton flag for the monthly calendar screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "showBackButton". When the key is missing, both
 * readers fall back to true, the same value as the constructor default, so the screen shows its
 * back button unless told otherwise.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MounthlyCalendarFragmentArgs(
  val showBackButton: Boolean = true
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBackButton", this.showBackButton)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showBackButton", this.showBackButton)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MounthlyCalendarFragmentArgs {
      // Sets this class's loader on the bundle before reading, so its values can be unmarshalled
      // with the app's classes.
      bundle.setClassLoader(MounthlyCalendarFragmentArgs::class.java.classLoader)
      val __showBackButton : Boolean
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        __showBackButton = true
      }
      return MounthlyCalendarFragmentArgs(__showBackButton)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MounthlyCalendarFragmentArgs {
      val __showBackButton : Boolean?
      if (savedStateHandle.contains("showBackButton")) {
        __showBackButton = savedStateHandle["showBackButton"]
        // A key that is present but holds null throws instead of taking the default, because the
        // flag is a non-null Boolean.
        if (__showBackButton == null) {
          throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
        }
      } else {
        __showBackButton = true
      }
      return MounthlyCalendarFragmentArgs(__showBackButton)
    }
  }
}
