/*
 * Public singleton entry point for the player SDK. createPlayer passes its arguments unchanged to
 * one shared PlayerLoader, which is built with a DefaultTimeOutPolicy. The availability checks
 * probe the optional ads and cast libraries at runtime. setLogLevel reconfigures PlayerLogger for
 * the whole process. Initializing the object also disables WebView content debugging for the app.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.cast.DailymotionCast
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy
import com.dailymotion.player.android.sdk.utils.PublicApi
import com.dailymotion.player.android.sdk.webview.error.PlayerError

@PublicApi
object Dailymotion {
    /**
     * PlayerCreationTask.create walks this list: it adds one TrackingListener per null entry and
     * abandons creation at the first non-null entry.
     */
    internal var watcherList: List<Any?> = ArrayList()
    private val timeOutPolicy = DefaultTimeOutPolicy()
    /**
     * One loader serves every createPlayer call, so all players share the same timeout policy
     * instance.
     */
    private val playerViewFactory = PlayerLoader(timeOutPolicy)

    fun createPlayer(
        context: Context,
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        parameters: PlayerParameters = PlayerParameters(),
        playerEventListener: PlayerListener? = null,
        videoEventListener: VideoListener? = null,
        adEventListener: AdListener? = null,
        playerSetupListener: PlayerSetupListener
    ) {
        // Nothing is returned; the outcome arrives through playerSetupListener as either a
        // PlayerView or a PlayerError.
        playerViewFactory.load(
            context,
            playerId,
            videoId,
            playlistId,
            parameters,
            playerEventListener,
            videoEventListener,
            adEventListener,
            playerSetupListener
        )
    }

    init {
        // Runs once, on first access to the object. The setting is static, so it applies to every
        // WebView in the process, not only player views.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    fun isAdsSdkAvailable(): Boolean {
        // When the optional ads module is absent, touching its class throws NoClassDefFoundError
        // instead of returning false. The warning is therefore logged again on every call.
        return try {
            DailymotionAds.isAvailable()
        } catch (error: NoClassDefFoundError) {
            PlayerLogger.logWarning(
                "Missing Dailymotion Ads sdk dependency! Please be sure to include it before invoking any method related to ads.",
                "dm_android_sdk"
            )
            false
        }
    }

    fun isCastSdkAvailable(): Boolean {
        return try {
            DailymotionCast.isAvailable()
        } catch (error: NoClassDefFoundError) {
            PlayerLogger.logWarning(
                "Missing Dailymotion Cast sdk dependency! Please be sure to include it before invoking any method related to cast.",
                "dm_android_sdk"
            )
            false
        }
    }

    fun setLogLevel(vararg logLevel: LogLevel) {
        // Replaces the enabled set rather than adding to it. Calling with no arguments leaves it
        // empty, and duplicate arguments collapse through toSet.
        with(PlayerLogger.enabledLevels) {
            clear()
            addAll(logLevel.toSet())
        }
    }

    fun version(): String {
        return "2.1.0 (49)"
    }

    @PublicApi
    interface PlayerSetupListener {
        fun onPlayerSetupSuccess(playerView: PlayerView)
        fun onPlayerSetupFailed(error: PlayerError)
    }
}
