/*
 * Visibility shortcuts, density-based dp conversion, and Glide loading that leaves the image
 * untouched for a null URL.
 */
package com.melvatec.pharmacysubapp.utils.extentions

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlin.math.roundToInt

/**
 * At density 2.625, 10 dp gives 26.25, which rounds to 26 px.
 */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun ImageView.loadFromUrl(url: String?) {
    if (url != null) {
        Glide.with(context).load(url).fitCenter().into(this)
    }
}
