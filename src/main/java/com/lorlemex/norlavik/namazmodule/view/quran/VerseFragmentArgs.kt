/*
 * Holds the arguments for the verse screen and converts them to and from a Bundle and a
 * SavedStateHandle. The two writers store the same four keys, and the two companion readers read
 * them back. A reader falls back to the constructor's defaults when a key is absent. It throws
 * when quranItemModel is missing or null, because that argument has no default. The key strings
 * must stay identical across all four methods, or a value written by one will not be found by the
 * other.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import java.io.Serializable

data class VerseFragmentArgs(
  val quranItemModel: QuranItemModel,
  val showBackButton: Boolean = true,
  val lastVerse: Int = -1,
  val isSaved: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBackButton", this.showBackButton)
    // The storage method is chosen at runtime from QuranItemModel's type, and Parcelable is tried
    // first if the type implements both. If it implements neither, the exception is thrown and the
    // partly filled Bundle is discarded.
    if (Parcelable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
      result.putParcelable("quranItemModel", this.quranItemModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
      result.putSerializable("quranItemModel", this.quranItemModel as Serializable)
    } else {
      throw UnsupportedOperationException(QuranItemModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("lastVerse", this.lastVerse)
    result.putBoolean("isSaved", this.isSaved)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showBackButton", this.showBackButton)
    if (Parcelable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
      result.set("quranItemModel", this.quranItemModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
      result.set("quranItemModel", this.quranItemModel as Serializable)
    } else {
      throw UnsupportedOperationException(QuranItemModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Ints and Booleans are stored as boxed values, so fromSavedStateHandle can tell an absent key
    // from a stored null.
    result.set("lastVerse", this.lastVerse)
    result.set("isSaved", this.isSaved)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerseFragmentArgs {
      // Sets this class's loader on the Bundle so a parcelled QuranItemModel can be unmarshalled
      // into the app's own class.
      bundle.setClassLoader(VerseFragmentArgs::class.java.classLoader)
      val __showBackButton : Boolean
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        // Absent key gives true, matching the constructor default, so a Bundle built without this
        // key still shows the back button.
        __showBackButton = true
      }
      val __quranItemModel : QuranItemModel?
      if (bundle.containsKey("quranItemModel")) {
        if (Parcelable::class.java.isAssignableFrom(QuranItemModel::class.java) ||
            Serializable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
          // A value of another type stored under this key fails this cast with a
          // ClassCastException, not the IllegalArgumentException below.
          __quranItemModel = bundle.get("quranItemModel") as QuranItemModel?
        } else {
          throw UnsupportedOperationException(QuranItemModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__quranItemModel == null) {
          throw IllegalArgumentException("Argument \"quranItemModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This is the only argument without a default, so any Bundle lacking this key cannot
        // produce args.
        throw IllegalArgumentException("Required argument \"quranItemModel\" is missing and does not have an android:defaultValue")
      }
      val __lastVerse : Int
      if (bundle.containsKey("lastVerse")) {
        __lastVerse = bundle.getInt("lastVerse")
      } else {
        // The same -1 as the constructor default, so a Bundle without lastVerse and a
        // default-constructed instance compare equal.
        __lastVerse = -1
      }
      val __isSaved : Boolean
      if (bundle.containsKey("isSaved")) {
        __isSaved = bundle.getBoolean("isSaved")
      } else {
        __isSaved = false
      }
      return VerseFragmentArgs(__quranItemModel, __showBackButton, __lastVerse, __isSaved)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerseFragmentArgs {
      val __showBackButton : Boolean?
      if (savedStateHandle.contains("showBackButton")) {
        // The handle returns the stored nullable value, so a key that is present but holds null is
        // rejected here rather than read as false.
        __showBackButton = savedStateHandle["showBackButton"]
        if (__showBackButton == null) {
          throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
        }
      } else {
        __showBackButton = true
      }
      val __quranItemModel : QuranItemModel?
      if (savedStateHandle.contains("quranItemModel")) {
        if (Parcelable::class.java.isAssignableFrom(QuranItemModel::class.java) ||
            Serializable::class.java.isAssignableFrom(QuranItemModel::class.java)) {
          // The generic get is inferred as QuranItemModel?, so a value of another type under this
          // key fails when it is assigned.
          __quranItemModel = savedStateHandle["quranItemModel"]
        } else {
          throw UnsupportedOperationException(QuranItemModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__quranItemModel == null) {
          throw IllegalArgumentException("Argument \"quranItemModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quranItemModel\" is missing and does not have an android:defaultValue")
      }
      val __lastVerse : Int?
      if (savedStateHandle.contains("lastVerse")) {
        __lastVerse = savedStateHandle["lastVerse"]
        if (__lastVerse == null) {
          throw IllegalArgumentException("Argument \"lastVerse\" of type integer does not support null values")
        }
      } else {
        __lastVerse = -1
      }
      val __isSaved : Boolean?
      if (savedStateHandle.contains("isSaved")) {
        __isSaved = savedStateHandle["isSaved"]
        if (__isSaved == null) {
          throw IllegalArgumentException("Argument \"isSaved\" of type boolean does not support null values")
        }
      } else {
        __isSaved = false
      }
      return VerseFragmentArgs(__quranItemModel, __showBackButton, __lastVerse, __isSaved)
    }
  }
}
