package inappview

import android.webkit.WebViewClient

/**
 * The in-app web view's client. Links open inside the same web view instead of handing the url to
 * another app, which is what a set WebViewClient does by default.
 */
class InAppWebViewClient : WebViewClient()
