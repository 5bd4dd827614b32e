package com.obsalio

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Runs the SDK's web content: the page's events go to the callback, its native calls to
 * WebAppInterface (which hands widget actions to the listener), and the popup's page ("url" of
 * its action) is loaded.
 */
class ActionManager {
    @SuppressLint("SetJavaScriptEnabled")
    fun handleWebContent(webView: WebView, callback: ObsalioWebViewCallback, listener: WebActionListener, popup: Popup?) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(
            WebAppInterface(webView.context, NMSDKModule.getRequestSender(), listener, NMSDKModule.getLogger()), "Obsalio")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) = callback.onPageLoaded(view, url)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = callback.shouldOverrideUrlLoading(view, url)

            override fun onPageCommitVisible(view: WebView, url: String) = callback.onPageCommitVisible(view, url)
        }
        val url = popup?.action?.get("url")?.asString
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }
}
