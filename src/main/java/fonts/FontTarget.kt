package fonts

/** Told when the typeface it asked for has loaded (BackgroundTask kind 7). */
interface FontTarget {
    fun onFontLoaded(typeface: android.graphics.Typeface)
}
