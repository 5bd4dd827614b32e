package com.dailymotion.player.android.sdk.cast

/**
 * The cast part of the SDK: usable only when the Cast framework's classes are present.
 */
object DailymotionCast {
    fun isAvailable(): Boolean = try {
        Class.forName("com.google.android.gms.cast.framework.CastContext")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
