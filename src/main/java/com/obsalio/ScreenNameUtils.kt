package com.obsalio

/** The name the SDK tracks a screen (activity or fragment) under: its class's simple name. */
object ScreenNameUtils {
    @JvmStatic
    fun getScreenName(screen: Any): String = screen.javaClass.simpleName
}
