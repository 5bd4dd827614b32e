/*
 * Holds the single showBackButton navigation argument for the names screen and converts it to and
 * from a Bundle or a SavedStateHandle. Both read paths fall back to true when the key is absent,
 * matching the constructor default.
 */
package com.lorlemex.norlavik.namazmodule.view.names

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class NamesFragmentArgs(
  val showBackButton: Boolean = true,
  ) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBackButton", this.showBackButton)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showBackButton", this.showBackButton)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NamesFragmentArgs {
      // The class loader is set before any read so that the bundle's stored values resolve against
      // this class's loader.
      bundle.setClassLoader(NamesFragmentArgs::class.java.classLoader)
      val __showBackButton : Boolean
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        __showBackButton = true
      }
      return NamesFragmentArgs(__showBackButton)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NamesFragmentArgs {
      val __showBackButton : Boolean?
      if (savedStateHandle.contains("showBackButton")) {
        __showBackButton = savedStateHandle["showBackButton"]
        // A key that is present but holds null throws here, while a missing key yields true.
        if (__showBackButton == null) {
          throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
        }
      } else {
        __showBackButton = true
      }
      return NamesFragmentArgs(__showBackButton)
    }
  }
}
