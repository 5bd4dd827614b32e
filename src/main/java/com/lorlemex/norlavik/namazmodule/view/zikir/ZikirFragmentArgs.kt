/*
 * Holds the three navigation arguments of the zikir screen and converts them to and from a Bundle
 * or a SavedStateHandle, using the keys "zikirModel", "showBackButton" and "showZikirButtons".
 * Each conversion checks at run time whether ZikirModel is Parcelable or Serializable to decide
 * how the model is stored or read. If it is neither, Checks.unsupportedType is called and null is
 * returned. Reading needs the "zikirModel" key to be present, though its value may be null. Both
 * flags fall back to true when their key is absent.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import java.io.Serializable
import checks.Checks

data class ZikirFragmentArgs(
    val zikirModel: ZikirModel?,
    val showBackButton: Boolean = true,
    val showZikirButtons: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle? {
        val result = Bundle()
        // Parcelable is tested first, so a model class that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ZikirModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("zikirModel", this.zikirModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZikirModel::class.java)) {
            result.putSerializable("zikirModel", this.zikirModel as Serializable?)
        } else {
            // Reached only when ZikirModel is neither Parcelable nor Serializable. Returning here
            // means no partly filled Bundle is handed out.
            Checks.unsupportedType(ZikirModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }
        result.putBoolean("showBackButton", this.showBackButton)
        result.putBoolean("showZikirButtons", this.showZikirButtons)
        return result
    }

    /**
     * Mirrors toBundle, but the values go into a SavedStateHandle, with the same type check and
     * the same null result.
     */
    fun toSavedStateHandle(): SavedStateHandle? {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ZikirModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.set("zikirModel", this.zikirModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZikirModel::class.java)) {
            result.set("zikirModel", this.zikirModel as Serializable?)
        } else {
            Checks.unsupportedType(ZikirModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }
        result.set("showBackButton", this.showBackButton)
        result.set("showZikirButtons", this.showZikirButtons)
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZikirFragmentArgs? {
            var __zikirModel : ZikirModel? = null
            // Setting this class's loader lets a Parcelable model stored in the bundle be
            // unmarshalled with this module's classes.
            bundle.setClassLoader(ZikirFragmentArgs::class.java.classLoader)
            // The key must exist even when its value is null. A missing key is reported through
            // Checks.missingArgument and gives null instead of a default.
            if (bundle.containsKey("zikirModel")) {
                if (Parcelable::class.java.isAssignableFrom(ZikirModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ZikirModel::class.java)) {
                    // A key stored with a null value yields a null model here, which the nullable
                    // field accepts.
                    __zikirModel = bundle.get("zikirModel") as ZikirModel?
                } else {
                    Checks.unsupportedType(ZikirModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                Checks.missingArgument("Required argument \"zikirModel\" is missing and does not have an android:defaultValue")
                return null
            }
            // An absent flag keeps true, the same default the constructor declares.
            var __showBackButton = true
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            }
            var __showZikirButtons = true
            if (bundle.containsKey("showZikirButtons")) {
                __showZikirButtons = bundle.getBoolean("showZikirButtons")
            }

            return ZikirFragmentArgs(
                __zikirModel,
                __showBackButton,
                __showZikirButtons
            )
        }

        /**
         * Unlike fromBundle, this also rejects a flag key that is present but holds null, because
         * the Boolean fields cannot take null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZikirFragmentArgs? {
            var __zikirModel : ZikirModel? = null
            if (savedStateHandle.contains("zikirModel")) {
                if (Parcelable::class.java.isAssignableFrom(ZikirModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ZikirModel::class.java)) {
                    __zikirModel = savedStateHandle.get<ZikirModel?>("zikirModel")
                } else {
                    Checks.unsupportedType(ZikirModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                Checks.missingArgument("Required argument \"zikirModel\" is missing and does not have an android:defaultValue")
                return null
            }
            var __showBackButton : Boolean = true
            if (savedStateHandle.contains("showBackButton")) {
                // For example, if the handle maps "showBackButton" to null, contains is true and
                // the elvis branch runs. It reports the problem and returns null from the whole
                // function, not just from run.
                __showBackButton = savedStateHandle["showBackButton"] ?: run {
                    Checks.missingArgument("Argument \"showBackButton\" of type boolean does not support null values")
                    return null
                }
            }
            var __showZikirButtons : Boolean = true
            if (savedStateHandle.contains("showZikirButtons")) {
                __showZikirButtons = savedStateHandle["showZikirButtons"] ?: run {
                    Checks.missingArgument("Argument \"showZikirButtons\" of type boolean does not support null values")
                    return null
                }
            }

            return ZikirFragmentArgs(
                __zikirModel,
                __showBackButton,
                __showZikirButtons
            )
        }
    }
}
