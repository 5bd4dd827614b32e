/*
 * Carries the arguments for the pray item screen and converts them to and from a Bundle or a
 * SavedStateHandle, with each pair of methods using the same four string keys. The model has to
 * implement Parcelable or Serializable, and that is checked by reflection on its class at run
 * time. When reading, a missing index becomes 0 and a missing showBackButton becomes true,
 * matching the constructor defaults. The prayMainModel and title keys must be present, but the
 * title key may hold null.
 */
package com.lorlemex.norlavik.namazmodule.view.pray

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel
import java.io.Serializable

data class PrayItemFragmentArgs(
    val prayMainModel: PrayMainModel,
    val title: String?,
    val index: Int = 0,
    val showBackButton: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so Parcelable is used whenever the
        // class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
            result.putParcelable("prayMainModel", prayMainModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
            result.putSerializable("prayMainModel", prayMainModel as Serializable)
        } else {
            // Reached only if the model class implements neither interface, in which case every
            // call fails the same way.
            throw UnsupportedOperationException(PrayMainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("index", this.index)
        result.putBoolean("showBackButton", this.showBackButton)
        // A null title is still stored under its key, so the containsKey check in fromBundle
        // passes and the title comes back as null.
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
            result.set("prayMainModel", prayMainModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
            result.set("prayMainModel", prayMainModel as Serializable)
        } else {
            throw UnsupportedOperationException(PrayMainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("index", this.index)
        result.set("showBackButton", this.showBackButton)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrayItemFragmentArgs {
            // Lets the Bundle unmarshal a Parcelable model using this app's class loader instead
            // of the framework's default.
            bundle.setClassLoader(PrayItemFragmentArgs::class.java.classLoader)
            val __prayMainModel : PrayMainModel?
            if (bundle.containsKey("prayMainModel")) {
                if (Parcelable::class.java.isAssignableFrom(PrayMainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
                    // The stored object is cast straight to the model type, whether it was written
                    // as a Parcelable or as a Serializable.
                    __prayMainModel = bundle.get("prayMainModel") as PrayMainModel?
                } else {
                    throw UnsupportedOperationException(PrayMainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If the key is present but holds null, the read fails even though the key exists.
                if (__prayMainModel == null) {
                    throw IllegalArgumentException("Argument \"prayMainModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prayMainModel\" is missing and does not have an android:defaultValue")
            }
            val __index : Int
            if (bundle.containsKey("index")) {
                // getInt falls back to 0 if the key maps to null or to a non-Int value, so the
                // Bundle path never rejects a bad index.
                __index = bundle.getInt("index")
            } else {
                __index = 0
            }
            val __showBackButton : Boolean
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = true
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // The values are read in key order, but the constructor takes them as model, title,
            // index, showBackButton.
            return PrayItemFragmentArgs(__prayMainModel, __title, __index, __showBackButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrayItemFragmentArgs {
            val __prayMainModel : PrayMainModel?
            if (savedStateHandle.contains("prayMainModel")) {
                if (Parcelable::class.java.isAssignableFrom(PrayMainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrayMainModel::class.java)) {
                    __prayMainModel = savedStateHandle.get<PrayMainModel?>("prayMainModel")
                } else {
                    throw UnsupportedOperationException(PrayMainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__prayMainModel == null) {
                    throw IllegalArgumentException("Argument \"prayMainModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prayMainModel\" is missing and does not have an android:defaultValue")
            }
            val __index : Int?
            if (savedStateHandle.contains("index")) {
                // Unlike the Bundle path, a key stored with a null value here ends in an exception
                // instead of a default.
                __index = savedStateHandle["index"]
                if (__index == null) {
                    throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
                }
            } else {
                __index = 0
            }
            val __showBackButton : Boolean?
            if (savedStateHandle.contains("showBackButton")) {
                __showBackButton = savedStateHandle["showBackButton"]
                if (__showBackButton == null) {
                    throw IllegalArgumentException("Argument \"showBackButton\" of type boolean does not support null values")
                }
            } else {
                __showBackButton = true
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // Null is accepted here, because title is the one nullable argument.
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return PrayItemFragmentArgs(__prayMainModel, __title, __index, __showBackButton)
        }
    }
}
