/*
 * Helpers used across the app: most are stateless functions in the companion object, each working
 * on its own, and none of them calls another, so no call order is needed. Among them are
 * comparison and string building, reading a Facebook access token from a Bundle, and
 * version-dependent EdgeEffect handling that falls back to plain calls before API 31. There is
 * also a touch listener for swipes and a share intent that wraps a content path in a deep link.
 * The open fragment hooks have empty bodies, so a subclass overrides only the ones it needs.
 */
package app.common.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewConfiguration
import android.widget.EdgeEffect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.EdgeEffectCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import checks.Checks
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.internal.Utility
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import selsano.view.utils.extensions.SwipeTouchListener
import kotlin.reflect.KClass
import unnamed.LinkDomain
import java.util.ArrayList
import java.util.Date

abstract class AppUtils {
    open fun onFragmentAttached(fm: FragmentManager, fragment: Fragment) {}
    open fun onFragmentCreated(fm: FragmentManager, fragment: Fragment) {}
    open fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View) {}

    companion object {
        const val ZERO = 0
        var bitmapDescriptorFactory: zzi? = null

        /**
         * Puts commas only between marks, so a count of 3 gives "?,?,?" with no trailing comma,
         * and a count of 0 or less appends nothing.
         */
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            repeat(count) { i ->
                builder.append("?")
                if (i < count - 1) builder.append(",")
            }
        }

        /**
         * The identity check makes two nulls equal; otherwise null sorts first, so (null, 5) gives
         * -1 and (5, null) gives 1.
         */
        fun <T : Comparable<T>> compareNullable(lhs: T?, rhs: T?): Int = when {
            lhs === rhs -> 0
            lhs == null -> -1
            rhs == null -> 1
            else -> lhs.compareTo(rhs)
        }

        fun createAccessTokenFromBundle(
            bundle: Bundle,
            source: AccessTokenSource,
            applicationId: String
        ): AccessToken? {
            // Date(0L) is passed as the fallback for both expiry reads.
            val expiresAt = Utility.getBundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH",
                Date(0L)
            )
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val expiration = Utility.getBundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME",
                Date(0L)
            )

            // Token and user id are required, and missing or empty values return null before any
            // AccessToken is built; permissions may still be null.
            if (token.isNullOrEmpty()) return null
            val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
            if (userId.isNullOrEmpty()) return null

            // The refresh time is stamped with the current Date(); declined and expired permission
            // lists are passed as null, and the graph domain may be absent.
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                null,
                null,
                source,
                expiresAt,
                Date(),
                expiration,
                bundle.getString("graph_domain")
            )
        }

        /**
         * A descriptor of the bitmap from the maps library's factory; it checks the image and that
         * the factory is initialized, and turns a failed remote call into RuntimeRemoteException.
         */
        fun fromBitmap(image: Bitmap): BitmapDescriptor? = BitmapDescriptorFactory.fromBitmap(image)

        /**
         * EdgeEffect has no stretch distance before API 31, so 0 is reported there and callers see
         * the effect as unstretched.
         */
        fun getDistance(edgeEffect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectCompat.getDistance(edgeEffect)
            } else {
                0f
            }

        fun getJavaClass(kClass: KClass<*>): Class<*> = kClass.java

        /**
         * Boxes primitive classes, so Int::class, whose Java name is "int", gives
         * java.lang.Integer; a class that is not primitive is returned unchanged.
         */
        fun getWrapperClass(kClass: KClass<*>): Class<*> {
            val java = kClass.java
            return if (java.isPrimitive) when (java.name) {
                "int" -> Integer::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Character::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> java
            } else java
        }

        /**
         * Maps 1 through 512 to their exponent, so 64 gives 6; any other value, such as 0 or 3,
         * goes to Checks.fail and, if that returns, yields 0.
         */
        fun indexOfPowerOfTwo(value: Int) = when (value) {
            1 -> 0;   2 -> 1;   4 -> 2;   8 -> 3;  16 -> 4;  32 -> 5
            64 -> 6; 128 -> 7; 256 -> 8; 512 -> 9
            else -> {
                Checks.fail("type needs to be >= FIRST and <= LAST, type=".plus(value))
                0
            }
        }

        /**
         * The mode sets locking: SYNCHRONIZED runs the initializer once under a lock, PUBLICATION
         * may run it on several threads but keeps the first result, and NONE has no guard.
         */
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            lazy(mode, initializer)

        /**
         * An amount of 0 gives start and 1 gives stop; (10, 20, 0.25) gives 0.75·10 + 0.25·20 =
         * 12.5, and amounts outside 0..1 extrapolate.
         */
        fun lerp(start: Float, stop: Float, amount: Float): Float =
            (1f - amount) * start + amount * stop

        fun interleave(string1: String, string2: String): String? {
            // string1 must be as long as string2 or one character longer; "ace" with "bd" gives
            // "abcde", and any other length gap returns null.
            if (string1.length - string2.length !in 0..1) {
                Checks.fail("Invalid input received")
                return null
            }
            val result = StringBuilder(string1.length + string2.length)
            for (idx in string1.indices) {
                result.append(string1[idx])
                // Skips string2 on the last step when string1 has the extra character.
                if (string2.length > idx) {
                    result.append(string2[idx])
                }
            }
            return result.toString()
        }

        /**
         * On API 31+ the returned value is the distance the effect actually consumed; on older
         * versions onPull is called and the whole delta counts as consumed.
         */
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)
            } else {
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }

        /**
         * Bundle needs an ArrayList, so a copy is made only when the list is some other type.
         */
        fun putStringList(bundle: Bundle, key: String?, values: List<String>) =
            bundle.putStringArrayList(
                key,
                if (values is ArrayList<String>) values else ArrayList<String>(values)
            )

        fun setSwipeListener(
            constraintLayout: ConstraintLayout,
            action: () -> Unit
        ) {
            // A one-element array, starting at 0f, so the listener can change the value it holds.
            val offsetY = FloatArray(1)
            // Set to one and a half times the system touch slop, so a slop of 24 px gives 36 px.
            val touchThreshold =
                ViewConfiguration.get(constraintLayout.context).scaledTouchSlop * 1.5f
            val swipeTouchListener = SwipeTouchListener(offsetY, touchThreshold, action)
            constraintLayout.setOnTouchListener(swipeTouchListener)
        }

        fun shareDeepLink(context: Context, heading: String, contentUrl: String) {
            val teaserPath = "/galvanix?selfPath="
            // contentUrl is appended without encoding, so "/a/b" becomes the domain followed by
            // "/galvanix?selfPath=/a/b".
            val deeplinkContentUrl = LinkDomain.SELSANO_FIREBASE.url + teaserPath + contentUrl

            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TITLE, heading)
                putExtra(Intent.EXTRA_TEXT, deeplinkContentUrl)
                type = "text/plain"
                // Started last, inside apply, so the chooser wraps the intent with its action,
                // extras and type already set.
                context.startActivity(Intent.createChooser(this, null))
            }
        }
    }
}
