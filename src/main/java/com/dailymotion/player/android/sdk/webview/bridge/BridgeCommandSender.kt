package com.dailymotion.player.android.sdk.webview.bridge

import android.webkit.WebView
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Sends [BridgeCommand]s to the JS player through the WebView.
 */
internal class BridgeCommandSender(val a: String) {

    /**
     * Weak reference to the player's WebView
     */
    var b = WeakReference<WebView?>(null)

    /**
     * Builds a javascript: URL that calls window.dmpNativeBridgeSendCommand with the command name
     * and at most one argument, chosen by the command's category.
     */
    fun sendCommand(command: BridgeCommand) {
        val javascript = buildString {
            append("javascript:window.dmpNativeBridgeSendCommand('${command.name}'")
            when (command.category) {
                ProgressCategory.INSTANCE -> {
                    // No argument for this command
                }
                // Only this argument is wrapped in double quotes; the others are inserted exactly
                // as their string form.
                SettingsCategory.INSTANCE -> append(", \"${command.stringValue}\"")
                SeekCategory.INSTANCE -> append(", ${command.longValue}")
                LoopCategory.INSTANCE -> append(", ${command.booleanValue}")
                SpeedCategory.INSTANCE -> append(", ${command.doubleValue}")
                GeneralCategory.INSTANCE -> append(", ${command.toJson()}")
                else -> {
                    Logger.unexpectedBranch()
                    // Returns from sendCommand itself, so nothing is logged or loaded.
                    return
                }
            }
            append(")")
        }

        com.dailymotion.player.android.sdk.e_2.a("[${a}] Sending js command: $javascript")

        // Dropped without notice when no WebView is set or it has been collected.
        b.get()?.loadUrl(javascript)
    }
}
