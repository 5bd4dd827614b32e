/*
 * Shows the URL from the launching intent in a WebView, with back and close buttons above it.
 * onCreate looks up each required view in turn. Only when all of them are found does it build the
 * binding, wire the buttons, set up the WebView, load the URL and pad the root for the system
 * bars. If any lookup returns null, no content view is set and the report names the first view
 * that was missing.
 */
package com.norlavik.vatan.citynews

import android.os.Bundle
import android.view.View
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.analytics.SwitchingWebViewClient
import base.ComponentBinder
import app.events.ViewFinder as ViewLookup
import app.databinding.GalvaNixCardBinding
import errors.ErrorReporter
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher
import selsano.view.R

class CityNewsActivity : ComponentBinder() {

    /**
     * Assigned only after every view is found. If a lookup failed it stays uninitialized, and
     * reading it throws.
     */
    lateinit var binding: GalvaNixCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the URL falls back to an empty string rather than null, and that
        // string is still loaded below.
        val url = intent.getStringExtra("city_news_url") ?: ""

        // Inflated without a parent. The view only becomes the screen's content through
        // setContentView once all lookups succeed.
        val view = layoutInflater.inflate(R.layout.activity_citynews, null, false)

        // Bind the layout's views; a missing one is reported by its resource name
        var missingId = R.id.button_back
        // missingId is set before each lookup. When a lookup returns null, missingId therefore
        // still holds that view's ID for the report at the end.
        val buttonBack = ViewLookup.findView(R.id.button_back, view) as ImageButton?
        if (buttonBack != null) {
            missingId = R.id.button_close
            val buttonClose = ViewLookup.findView(R.id.button_close, view) as ImageButton?
            if (buttonClose != null) {
                missingId = R.id.cl_citynews_header
                val header = ViewLookup.findView(R.id.cl_citynews_header, view) as ConstraintLayout?
                if (header != null) {
                    missingId = R.id.progress
                    val progress = ViewLookup.findView(R.id.progress, view) as ProgressBar?
                    if (progress != null) {
                        missingId = R.id.vw_citynews
                        val webView = ViewLookup.findView(R.id.vw_citynews, view) as WebView?
                        if (webView != null) {
                            // The cast expects a ConstraintLayout root. A root of any other type
                            // throws ClassCastException here.
                            val root = view as ConstraintLayout
                            binding = GalvaNixCardBinding(root, buttonBack, buttonClose, header, progress, webView)
                            setContentView(root)

                            // üîô Geri tu≈üu
                            binding.backButton.setOnClickListener {
                                // Steps back through the page history first, and closes the
                                // activity only when no history is left.
                                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
                            }

                            // ‚ùå Kapat tu≈üu
                            binding.buttonClose.setOnClickListener(ClickDispatcher(5, this, url))

                            // üåê WebView ayarlarƒ±
                            binding.webView.apply {
                                // A hardware layer has the WebView drawn through the GPU.
                                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                                settings.apply {
                                    javaScriptEnabled = true
                                    domStorageEnabled = true
                                    cacheMode = WebSettings.LOAD_DEFAULT
                                    // Compatibility mode lets an HTTPS page load some HTTP
                                    // content, with the WebView choosing which kinds.
                                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                                    // Together with overview mode, pages are laid out at their own
                                    // viewport width and zoomed out to fit the screen.
                                    useWideViewPort = true
                                    loadWithOverviewMode = true
                                    userAgentString = WebSettings.getDefaultUserAgent(context)
                                }

                                val cookieManager = CookieManager.getInstance()
                                cookieManager.setAcceptCookie(true)
                                // Third-party cookies are set per WebView, so this call names this
                                // instance.
                                cookieManager.setAcceptThirdPartyCookies(this, true)

                                webViewClient = SwitchingWebViewClient(this@CityNewsActivity, 2)
                                webChromeClient = WebChromeClient()

                                // The WebView must hold focus for the key listener below to
                                // receive the back key.
                                isFocusableInTouchMode = true
                                requestFocus()
                                setOnKeyListener { _, keyCode, event ->
                                    // The back key steps back in the page history while there is
                                    // one; otherwise the activity handles it.
                                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && canGoBack()) {
                                        goBack()
                                        // Consuming the key-up keeps it from reaching the
                                        // activity's own back handling. Key-downs and other keys
                                        // return false and pass on.
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }

                            // üì¶ URL'yi y√ºkle
                            binding.webView.loadUrl(url)

                            // Pads the root by the system bar insets so content is not drawn under
                            // the status or navigation bars. The insets are returned unchanged.
                            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                                insets
                            }

                            // Requests an insets pass so the listener runs even when insets were
                            // already dispatched.
                            ViewCompat.requestApplyInsets(binding.root)
                            // Returning here skips the error report below, which runs only when
                            // some lookup returned null.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its full resource name. For example, if only
        // the progress lookup returned null, the report names the progress entry.
        ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
