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
import androidx.fragment.app.m0_2
import androidx.fragment.app.p1_2
import app.analytics.s0_2
import checks.Checks
import com.google.android.gms.common.internal.t_2
import com.google.android.gms.dynamic.d_2
import com.google.android.gms.internal.ads.dr3
import com.google.android.gms.maps.model.b_2
import selsano.view.utils.extensions.SwipeTouchListener
import kotlin.reflect.KClass
import o6.c_2
import o6.g_2
import unnamed.LinkDomain
import w9.h_2
import w9.i_2
import w9.k_2
import java.util.ArrayList
import java.util.Date

abstract class AppUtils {
    open fun onFragmentAttached(fm: p1_2, fragment: m0_2) {}
    open fun onFragmentCreated(fm: p1_2, fragment: m0_2) {}
    open fun onFragmentViewCreated(fm: p1_2, fragment: m0_2, v: View) {}

    companion object {
        const val ZERO = 0
        var bitmapDescriptorFactory: k_2? = null

        /**
         * Writes count comma-separated marks, so 3 gives "?,?,?". Zero or a negative count appends
         * nothing.
         */
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            repeat(count) { i ->
                builder.append("?")
                if (i < count - 1) builder.append(",")
            }
        }

        /**
         * Nulls sort first. Two nulls, or the same instance, compare equal.
         */
        fun <T : Comparable<T>> compareNullable(lhs: T?, rhs: T?): Int = when {
            lhs === rhs -> 0
            lhs == null -> -1
            rhs == null -> 1
            else -> lhs.compareTo(rhs)
        }

        fun createAccessTokenFromBundle(
            bundle: Bundle,
            source: g_2,
            applicationId: String
        ): c_2? {
            val expiresAt = s0_2.m(
                bundle,
                "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH",
                Date(0L)
            )
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val expiration = s0_2.m(
                bundle,
                "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME",
                Date(0L)
            )

            // Without a non-empty token and user ID, no object is built.
            if (token.isNullOrEmpty()) return null
            val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
            if (userId.isNullOrEmpty()) return null

            return c_2(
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

        fun fromBitmap(image: Bitmap): b_2? {
            t_2.j(image, "image must not be null")
            t_2.j(
                bitmapDescriptorFactory,
                "IBitmapDescriptorFactory is not initialized"
            )
            return try {
                val realFactory = bitmapDescriptorFactory as i_2
                val parcel = realFactory.r()
                h_2.b(parcel, image)
                // Remote call that turns the written bitmap into a descriptor binder
                val result = realFactory.p(6, parcel)
                b_2(d_2.r1(result.readStrongBinder()).also {
                    // The binder is read before the result is recycled.
                    result.recycle()
                })
            } catch (e: RemoteException) {
                // A failed remote call yields null.
                dr3.p(e)
                null
            }
        }

        fun getDistance(edgeEffect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                z0.d_2.b(edgeEffect)
            } else {
                0f
            }

        fun getJavaClass(kClass: KClass<*>): Class<*> = kClass.java

        fun getWrapperClass(kClass: KClass<*>): Class<*> {
            val java = kClass.java
            // A primitive class maps to its boxed class, so int gives Integer. Non-primitive
            // classes come back unchanged.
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
         * Gives the exponent for powers of two from 1 to 512, so 64 gives 6. Any other value fails
         * the check and gives 0.
         */
        fun indexOfPowerOfTwo(value: Int) = when (value) {
            1 -> 0;   2 -> 1;   4 -> 2;   8 -> 3;  16 -> 4;  32 -> 5
            64 -> 6; 128 -> 7; 256 -> 8; 512 -> 9
            else -> {
                Checks.fail("type needs to be >= FIRST and <= LAST, type=".plus(value))
                0
            }
        }

        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            lazy(mode, initializer)

        /**
         * Amount 0 gives start and 1 gives stop. For example, lerp(10, 20, 0.25) is 12.5.
         */
        fun lerp(start: Float, stop: Float, amount: Float): Float =
            (1f - amount) * start + amount * stop

        fun interleave(string1: String, string2: String): String? {
            // string1 must be the same length as string2 or one longer. For example, "ace" and
            // "bd" give "abcde".
            if (string1.length - string2.length !in 0..1) {
                Checks.fail("Invalid input received")
                return null
            }
            val result = StringBuilder(string1.length + string2.length)
            for (idx in string1.indices) {
                result.append(string1[idx])
                // When string1 is one longer, its last character has no partner.
                if (string2.length > idx) {
                    result.append(string2[idx])
                }
            }
            return result.toString()
        }

        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                z0.d_2.c(edgeEffect, deltaDistance, displacement)
            } else {
                // Before API 31 the whole delta is returned.
                z0.c_2.a(edgeEffect, deltaDistance, displacement)
                deltaDistance
            }

        fun putStringList(bundle: Bundle, key: String?, values: List<String>) =
            bundle.putStringArrayList(
                key,
                if (values is ArrayList<String>) values else ArrayList<String>(values)
            )

        fun setSwipeListener(
            constraintLayout: ConstraintLayout,
            action: () -> Unit
        ) {
            // The single-element array gives the listener a mutable offset slot.
            val offsetY = FloatArray(1)
            // The threshold is 1.5 times the platform touch slop, so an 8 px slop gives 12 px.
            val touchThreshold =
                ViewConfiguration.get(constraintLayout.context).scaledTouchSlop * 1.5f
            val swipeTouchListener = SwipeTouchListener(
                offsetY = offsetY,
                touchThreshold = touchThreshold,
                action = action
            )
            constraintLayout.setOnTouchListener(swipeTouchListener)
        }

        fun shareDeepLink(context: Context, heading: String, contentUrl: String) {
            val teaserPath = "/galvanix?selfPath="
            // contentUrl is appended as is after the selfPath= key.
            val deeplinkContentUrl = LinkDomain.SELSANO_FIREBASE.url + teaserPath + contentUrl

            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TITLE, heading)
                putExtra(Intent.EXTRA_TEXT, deeplinkContentUrl)
                type = "text/plain"
                // The chooser has no title. The shared intent carries only the title and the
                // plain-text link.
                context.startActivity(Intent.createChooser(this, null))
            }
        }
    }
}
