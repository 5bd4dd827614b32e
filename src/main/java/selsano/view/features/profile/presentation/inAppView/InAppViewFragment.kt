/*
 * Shows a web page given in the fragment arguments inside a WebView under a title bar.
 * onViewCreated reads "url" and "title", sets cookies, settings and the user agent, registers the
 * WebView with the Google Mobile Ads SDK and loads the page. The lifecycle overrides then pause,
 * resume and finally destroy that same WebView.
 */
package selsano.view.features.profile.presentation.inAppView

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core2.BaseFragment2
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentInAppViewBinding
import ui.inappview.FragmentInAppViewInflater
import inappview.InAppViewModel
import android.webkit.WebViewClient

@AndroidEntryPoint
class InAppViewFragment : BaseFragment2<FragmentInAppViewBinding>(FragmentInAppViewInflater) {
    /**
     * JvmName gives this property's generated getter a JVM name distinct from the getViewModel()
     * override below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: InAppViewModel by viewModels()
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = arguments?.getString("url")
        val title = arguments?.getString("title")

        // A missing or empty url returns before any setup, so the WebView stays blank, the title
        // is not set and the toolbar gets no back listener.
        if (url.isNullOrEmpty()) {
            return
        }

        binding?.webView?.apply {

            val cookieManager = CookieManager.getInstance()
            // This call accepts third-party cookies for this one WebView, even though the
            // CookieManager instance is shared across the process.
            cookieManager.setAcceptThirdPartyCookies(this, true)
            settings.apply {

                javaScriptEnabled = true        // Enable JavaScript
                domStorageEnabled = true        // Enable DOM storage
                useWideViewPort = true          // Use a wide viewport
                loadWithOverviewMode = true     // Set the webview to overview mode
                builtInZoomControls = true      // Enable zoom controls
                displayZoomControls = false     // Hide on-screen zoom controls
                mediaPlaybackRequiresUserGesture = false // Allow autoplay of media
                // The agent string is built from the device's Android release, manufacturer and
                // model, followed by a fixed browser suffix.
                userAgentString =
                    "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}) " +
                            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Mobile Safari/537.36"

            }



            MobileAds.registerWebView(this)

            // A plain WebViewClient keeps followed links inside this WebView rather than handing
            // them to another app.
            webViewClient = WebViewClient()
            loadUrl(url)

        }
        binding?.toolbar?.setOnClickListener {
            findNavController().navigateUp()
        }

        // A null title keeps the text tvTitle already has, while an empty title clears it.
        if (title != null) {
            binding?.tvTitle?.text = title
        }

    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.apply {
            onPause()
            // pauseTimers() pauses timers for every WebView in the process, not only this one;
            // onResume undoes this with resumeTimers().
            pauseTimers()
        }

    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.apply {
            onResume()
            resumeTimers()
        }
    }

    override fun onDestroyView() {
        // destroy() runs before super.onDestroyView(), while the WebView is still reachable
        // through binding.
        binding?.webView?.destroy()
        super.onDestroyView()
    }

    override fun getViewModel(): InAppViewModel = viewModel

}
