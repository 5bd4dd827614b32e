/*
 * Carries two navigation arguments, showBackButton and screenType, and converts them to and from a
 * Bundle or a SavedStateHandle under the same two keys. A missing key falls back to true or
 * "Hadis". A key that is present but holds null is rejected with IllegalArgumentException.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HadisFragmentArgs(
  val showBackButton: Boolean = true,
  val screenType: String = "Hadis"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HadisFragmentArgs {
      // Sets the class loader before any reads from the bundle.
      bundle.setClassLoader(HadisFragmentArgs::class.java.classLoader)
      return HadisFragmentArgs(
        showBackButton = if (bundle.containsKey("showBackButton")) {
          // getBoolean cannot return null, so unlike the SavedStateHandle path this branch needs
          // no null check.
          bundle.getBoolean("showBackButton")
        } else {
          true
        },
        screenType = if (bundle.containsKey("screenType")) {
          // A key that is present with a null value throws instead of falling back to the default,
          // so only a missing key yields "Hadis".
          bundle.getString("screenType") ?:
              throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
        } else {
          "Hadis"
        }
      )
    }
    
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = HadisFragmentArgs(
      showBackButton = if (savedStateHandle.contains("showBackButton")) {
        // get returns null when null was stored under the key. A boolean argument does not allow
        // that, so it is rejected.
        savedStateHandle.get<Boolean>("showBackButton") ?: 
            throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
      } else {
        true
      },  
      screenType = if (savedStateHandle.contains("screenType")) {
        savedStateHandle.get<String>("screenType") ?: 
            throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
      } else {
        "Hadis"
      }
    )
  }

  /**
   * Both keys are always written, so passing the result to fromBundle gives back an equal object.
   */
  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putBoolean("showBackButton", showBackButton)
    bundle.putString("screenType", screenType)
    return bundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
    return SavedStateHandle()
      .also {
        it["showBackButton"] = showBackButton
        it["screenType"] = screenType
      }
  }
}
