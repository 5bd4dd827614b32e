/*
 * Static and extension wrappers that forward to AppCompatResources, NavHostFragment, bundleOf, the
 * WindowCompat insets controller or SafeParcelReader. Parcel reading keeps SafeParcelReader's
 * order: readObjectEnd on the object header, one typed read or skipField per field header, then
 * ensureAtEnd with the returned end.
 */
package selsano.view.utils.extensions

import android.app.UiModeManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * Base of the form states (ErrorState, SuccessState ...), and the extension helpers the UI and the
 * parcel readers call: drawables, navigation, full-screen windows and the safe-parcel field readers
 * (header first, then the parcel, handing on to SafeParcelReader).
 */
abstract class DrawableExtensions {
    companion object {
        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmStatic
        fun getDrawableCompat(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

        @JvmStatic
        fun drawableOf(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

        /**
         * The navigation wrappers all return the NavController of the nearest NavHostFragment
         * above the fragment; a fragment outside any nav host gets IllegalStateException.
         */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        @JvmStatic
        fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        @JvmStatic
        fun getNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        @JvmStatic
        fun <T> clickHelper(target: T): T = target

        /**
         * bundleOf stores each pair by its value's runtime type, so "id" to 5 is stored as an Int;
         * a type Bundle cannot hold throws IllegalArgumentException.
         */
        @JvmStatic
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

        /** Lays the window out under the system bars and hides them until swiped in. */
        @JvmStatic
        fun applyFullscreen(window: Window) {
            // Runs before hiding so the content already extends behind the bars; the app's views
            // then receive the insets to handle.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // With this behavior a swipe from an edge shows the bars for a moment and they hide
            // again on their own.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        @JvmStatic
        fun setupWindow(window: Window) = applyFullscreen(window)

        /**
         * Reads the object header at the current position and returns the offset where the object
         * ends; a bad header throws ParseException.
         */
        @JvmStatic
        fun readObjectEnd(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

        /**
         * Takes end before parcel, the reverse of SafeParcelReader; throws ParseException unless
         * the position is exactly end after the fields are read.
         */
        @JvmStatic
        fun ensureAtEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

        @JvmStatic
        fun skipField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

        @JvmStatic
        fun readFieldSize(header: Int, parcel: Parcel): Int = SafeParcelReader.readSize(parcel, header)

        @JvmStatic
        fun checkFieldSize(parcel: Parcel, size: Int, expected: Int) {
            // Example: size 8 against expected 4 throws with "Expected size 4 got 8 (0x8)"; equal
            // sizes return silently.
            if (size != expected) {
                throw SafeParcelReader.ParseException(
                    "Expected size $expected got $size (0x${Integer.toHexString(size)})", parcel
                )
            }
        }

        /**
         * Each typed read consumes its field; readInt, readLong and readBoolean need sizes of 4, 8
         * and 4 bytes and otherwise throw ParseException.
         */
        @JvmStatic
        fun readInt(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

        @JvmStatic
        fun readLong(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)

        @JvmStatic
        fun readBoolean(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

        /**
         * A zero-size field comes back as null from this and the array, Bundle and binder readers
         * below.
         */
        @JvmStatic
        fun readString(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

        @JvmStatic
        fun readStringArray(header: Int, parcel: Parcel): Array<String>? = SafeParcelReader.createStringArray(parcel, header)

        @JvmStatic
        fun readByteArray(header: Int, parcel: Parcel): ByteArray? = SafeParcelReader.createByteArray(parcel, header)

        @JvmStatic
        fun readBundle(header: Int, parcel: Parcel): Bundle? = SafeParcelReader.createBundle(parcel, header)

        @JvmStatic
        fun readBinder(header: Int, parcel: Parcel): IBinder? = SafeParcelReader.readIBinder(parcel, header)

        /**
         * Unlike the readers above, this and readTypedArray take the parcel before the header.
         */
        @JvmStatic
        fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
            SafeParcelReader.createParcelable(parcel, header, creator)

        @JvmStatic
        fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? =
            SafeParcelReader.createTypedArray(parcel, header, creator)
    }
}

/** The navigation helpers as the Kotlin callers write them: `fragment.findNavController()` or `findNavController(fragment)`. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/**
 * The JVM name is needed because this function and the Fragment.findNavController extension both
 * compile to a static findNavController(Fragment) in the same file class.
 */
@JvmName("findNavControllerOf")
fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)

fun Fragment.navigator(): NavController = NavHostFragment.findNavController(this)

/**
 * Same clash with Fragment.navController, hence a distinct JVM name.
 */
@JvmName("navControllerOf")
fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
