package com.google.android.material.navigation

/** Reads the item-selected listener that [NavigationBarView] keeps privately (null when none is set). */
object q_2 {
    @JvmStatic
    fun a(view: NavigationBarView): NavigationBarView.OnItemSelectedListener? {
        val field = NavigationBarView::class.java.getDeclaredField("selectedListener")
        field.isAccessible = true
        return field.get(view) as NavigationBarView.OnItemSelectedListener?
    }
}
