package com.obsalio

import android.webkit.WebView

/** What a web-view activity hears from its page: loaded, a link to follow, first content drawn. */
interface ObsalioWebViewCallback {
    fun onPageLoaded(view: WebView, url: String)

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean

    fun onPageCommitVisible(view: WebView, url: String)
}
