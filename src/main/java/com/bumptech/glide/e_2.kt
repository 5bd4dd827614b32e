package com.bumptech.glide

import android.content.res.Resources
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Small view helpers the screens share: dp to px, colours, sizes, padding, a radix check and a
 * height animation.
 */
open class e_2 {
    companion object {
        /** dp in pixels of the screen's density. */
        @JvmStatic
        fun u(owner: Any?, dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

        /** The colour of colorRes in the view's theme. */
        @JvmStatic
        fun h(colorRes: Int, view: View): Int = ContextCompat.getColor(view.context, colorRes)

        /** The character upper-cased in locale, as a string (a Turkish i becomes İ). */
        @JvmStatic
        fun s(char: Char, locale: Locale): String = char.toString().uppercase(locale)

        /** Checks a radix lies in 2..36 and returns it. */
        @JvmStatic
        fun d(radix: Int): Int {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range 2..36")
            }
            return radix
        }

        /** Sets relative padding; sides left out (or flagged in mask: 1 start, 2 top, 4 end, 8 bottom) keep theirs. */
        @JvmStatic
        fun o(
            view: View,
            start: Int = view.paddingStart,
            top: Int = view.paddingTop,
            end: Int = view.paddingEnd,
            bottom: Int = view.paddingBottom,
            mask: Int = 0
        ) {
            view.setPaddingRelative(
                if (mask and 1 != 0) view.paddingStart else start,
                if (mask and 2 != 0) view.paddingTop else top,
                if (mask and 4 != 0) view.paddingEnd else end,
                if (mask and 8 != 0) view.paddingBottom else bottom
            )
        }

        /** The view (a featured show's video container or pager) takes the screen's width. */
        @JvmStatic
        fun c(context: Context, view: View) = p(com.google.android.material.datepicker.e_2.l(context), view)

        /** Sets the view's laid-out width. */
        @JvmStatic
        fun p(width: Int, view: View) {
            view.layoutParams.width = width
            view.requestLayout()
        }

        /** Animates the view's height from one value to another, then runs onEnd (if any). */
        @JvmStatic
        fun a(view: View, from: Int, to: Int, duration: Long, onEnd: (() -> Unit)?) {
            val animator = android.animation.ValueAnimator.ofInt(from, to)
            animator.duration = duration
            animator.addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    onEnd?.invoke()
                }
            })
            animator.start()
        }
    }
}
