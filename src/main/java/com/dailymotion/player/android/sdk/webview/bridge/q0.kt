package com.dailymotion.player.android.sdk.webview.bridge

import android.webkit.WebView
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Sends [p0_2] commands to the JS player through the WebView.
 */
internal class q0(val a: String) {

    /**
     * Weak reference to the player's WebView
     */
    var b = WeakReference<WebView?>(null)

    /**
     * Builds a javascript: URL that calls window.dmpNativeBridgeSendCommand with the command name
     * and at most one argument, chosen by command.b.
     */
    fun a(command: p0_2) {
        val javascript = buildString {
            append("javascript:window.dmpNativeBridgeSendCommand('${command.a}'")
            when (command.b) {
                b_2.a -> {
                    // No argument for this command
                }
                // Only this argument is wrapped in double quotes; the others are inserted exactly
                // as their string form.
                f_2.a -> append(", \"${command.c}\"")
                e_2.a -> append(", ${command.d}")
                c_2.a -> append(", ${command.f}")
                d_2.a -> append(", ${command.e}")
                a_2.a -> append(", ${command.a()}")
                else -> {
                    Logger.unexpectedBranch()
                    // Returns from a() itself, so nothing is logged or loaded.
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
