/*
 * Bridges a web widget's JavaScript to native Android actions. The page calls executeNativeByEvent
 * with a JSON string whose eventType selects one of these: open a deeplink, open a URL, close the
 * widget, send the user to the store listing, or handle a background location prompt. Deeplink and
 * URL events go to Obsalio.nmWebWidgetCallbacks instead when those callbacks are set and the
 * payload's app_manage is true. Otherwise an ACTION_VIEW intent is started from mContext. Payloads
 * that are malformed, incomplete or unknown are reported through requestSender.sendErrorEvent
 * under the "webWidget" tag.
 */
package com.obsalio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage

import org.json.JSONObject

/**
 * Keeps no state of its own beyond the constructor values; listener may be null, and then closing
 * only clears web data.
 */
class WebAppInterface constructor(
    var mContext: Context,
    var requestSender: RequestSender,
    var listener: WebActionListener?,
    var logger: ObsalioLogger
) {
    /**
     * JSON keys and values the template sends, matched exactly and case-sensitively.
     */
    companion object {
        const val KEY_EVENT_TYPE = "eventType"
        const val KEY_ACTION = "actionType"
        const val KEY_DEEPLINK = "deeplink"
        const val KEY_URL = "url"
        const val KEY_APP_MANAGE = "app_manage"

        const val EVENT_FORCE_UPDATE = "force_update"
        const val EVENT_OPEN_DEEPLINK = "open_deeplink"
        const val EVENT_OPEN_URL = "open_url"
        const val EVENT_CLOSE_WEB_VIEW = "close_webview"
        const val EVENT_BG_LOCATION_PROMPT = "bg_location_prompt"

        const val ACTION_ALLOW = "allow"
        const val ACTION_DISMISS = "dismiss"
    }

    /**
     * Clears WebStorage data and cookies held by the app-wide singletons, not only this widget's,
     * before telling the listener "close". flush writes the cookie removal to persistent storage
     * so it holds after the process exits.
     */
    private fun closeWebview() {
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        listener?.onActionTriggered("close")
    }

    /**
     * Invoked from JavaScript on a WebView background thread rather than the main thread. Each
     * call handles one event and returns after it.
     */
    @JavascriptInterface
    fun executeNativeByEvent(s: String) {
        // Default message, replaced by a more specific one as checks fail; the catch block logs
        // and sends whatever value it holds when the exception is thrown.
        var errorMsg = "Invalid json received from template. (executeNativeByEvent)"
        try {
            val data = JSONObject(s)
            // app_manage falls back to false when it is absent or unreadable as a boolean, so each
            // payload must opt in to the app callbacks.
            val appManage = if (data.has(KEY_APP_MANAGE)) {
                try {
                    data.getBoolean(KEY_APP_MANAGE)
                } catch (e: Exception) {
                    false
                }
            } else false

            if (data.has(KEY_EVENT_TYPE)) {
                when (data.getString(KEY_EVENT_TYPE)) {
                    EVENT_OPEN_DEEPLINK -> {
                        if (!data.has(KEY_DEEPLINK)) {
                            errorMsg = "Missing deeplink key! (executeNativeByEvent)"
                            requestSender.sendErrorEvent("webWidget", errorMsg)
                            return
                        }

                        val deeplinkUrl = data.getString(KEY_DEEPLINK)

                        if (Obsalio.nmWebWidgetCallbacks != null && appManage) {
                            logger.i("Deeplink was handled by the app!")
                            Obsalio.nmWebWidgetCallbacks?.onDeeplinkTriggered(deeplinkUrl)
                            return
                        }

                        openDeeplink(deeplinkUrl)
                        return
                    }
                    EVENT_OPEN_URL -> {
                        if (!data.has(KEY_URL)) {
                            errorMsg = "Missing url key! (executeNativeByEvent)"
                            requestSender.sendErrorEvent("webWidget", errorMsg)
                            return
                        }

                        val urlString = data.getString(KEY_URL)

                        if (Obsalio.nmWebWidgetCallbacks != null && appManage) {
                            logger.i("Url was handled by the app!")
                            Obsalio.nmWebWidgetCallbacks?.onOpenUrlTriggered(urlString)
                            return
                        }

                        openWebUrl(urlString)
                        return
                    }
                    EVENT_CLOSE_WEB_VIEW -> {
                        closeWebview()
                        return
                    }

                    EVENT_FORCE_UPDATE -> {
                        executeForceUpdate()
                        return
                    }

                    EVENT_BG_LOCATION_PROMPT -> {
                        // Only the exact string "allow" opens the permission activity. "dismiss"
                        // only logs, and any other or missing actionType does nothing; the widget
                        // closes in every case.
                        if (data.has(KEY_ACTION) && data.get(KEY_ACTION) == ACTION_ALLOW) {
                            logger.d("Background permission widget allow was clicked.")
                            mContext.startActivity(
                                ObsalioActivityPermission.newIntent(mContext, ObsalioActivityPermission.BACKGROUND_LOCATION_PERMISSION))
                        } else if (data.has(KEY_ACTION) && data.get(KEY_ACTION) == ACTION_DISMISS) {
                            logger.d("Background permission widget dismiss was clicked.")
                        }
                        closeWebview()

                        return
                    }
                }

                // Reached only when eventType matches none of the known events, since every branch
                // returns.
                errorMsg = "Invalid key received from template. (executeNativeByEvent)"
                requestSender.sendErrorEvent("webWidget", errorMsg)
                return
            }

            // Reached when the JSON parses but has no eventType, so the default invalid-json
            // message is sent.
            requestSender.sendErrorEvent("webWidget", errorMsg)
        } catch (e: Exception) {
            logger.e(errorMsg, e)
            requestSender.sendErrorEvent("webWidget", errorMsg)
        }
    }

    /**
     * Logs an error and stops if the provider component is missing, and stops silently on a null
     * or empty package name.
     */
    private fun executeForceUpdate() {
        if (Obsalio.nmProviderComponent == null) {
            logger.e("Obsalio Provider component not found!! Force update will failed. Reason :: unable to find provider")
            return
        }
        val packageName = mContext.packageName
        if (packageName == null || packageName.isEmpty()) {
            return
        }
        try {
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // NEW_TASK is needed because mContext may not be an Activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            // No market app installed: open the store page in a browser instead
            val targetUrl = "https://play.google.com/store/apps/details?id=$packageName"
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(targetUrl)
            )
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(marketIntent)
        }
    }

    /**
     * CLEAR_TOP with NEW_TASK brings an already running target activity forward and removes the
     * activities above it. A failure is sent as a request event, not an error event.
     */
    private fun openDeeplink(deeplinkUrl: String) {
        try {
            val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl))
            deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(deeplinkIntent)
        } catch (e: Exception) {
            requestSender.sendRequestEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "Deeplink could not be opened because there is no matching scheme or application. (executeNativeByEvent)"
                )
            )
        }
    }

    /**
     * Any exception, such as no app handling the URL, is reported as a request event and never
     * reaches JavaScript.
     */
    private fun openWebUrl(webUrl: String) {
        try {
            val parsedUrl = Uri.parse(webUrl)
            val intent = Intent(Intent.ACTION_VIEW, parsedUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            requestSender.sendRequestEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "There is no browser app found to open url. (executeNativeByEvent)"
                )
            )
        }
    }
}
