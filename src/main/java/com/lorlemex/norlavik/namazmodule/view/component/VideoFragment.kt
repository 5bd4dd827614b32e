/*
 * Plays a video in a bottom sheet WebView stretched to the screen height. The constructor url is
 * loaded as a YouTube embed page when a video id can be pulled from it, and as given otherwise.
 * onViewCreated sizes the sheet, configures the WebView and its clients, then starts the load, so
 * the callbacks are set before any page event. The WebView starts transparent under a black
 * overlay and progress bar, which either callback clears after a fixed pause.
 */
package com.lorlemex.norlavik.namazmodule.view.component

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.FragmentVideoBinding
import selsano.view.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

class VideoFragment(val url: String = "") : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its url was not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun extractYouTubeVideoId(url: String): String? {
        val pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?v%3D|watch\\?v%3D|\\?v=|\\&v=|%2Fvideos%2F|embed\\%2F|youtu.be%2F|\\/v%2F)[^#\\&\\?\\n]*")
        val matcher: Matcher = pattern.matcher(url)
        return if (matcher.find()) matcher.group() else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // design_bottom_sheet is the Material dialog's sheet container; if it is missing or not a
        // FrameLayout, the sheet keeps its default state and height, otherwise it is expanded and
        // given the full window height.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        (bottomSheet as? FrameLayout)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = it.layoutParams
            val windowHeight = getWindowHeight()
            layoutParams?.height = windowHeight
            it.layoutParams = layoutParams
        }

        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        binding.webview.webChromeClient = WebChromeClient()
        // Kept invisible until a callback below reveals it, so the black overlay and progress bar
        // show while loading.
        binding.webview.alpha = 0.0f
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Waits 1200 ms before revealing; isAdded skips the reveal if the fragment left
                // its activity during the wait.
                lifecycleScope.launch {
                    delay(1200L)
                    if (isAdded) {
                        view?.let {
                            binding.webview.alpha = 1.0f
                            binding.blackOverlay.isVisible = false
                            binding.progressBar.isVisible = false
                        }
                    }
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The error path reveals the same way, so a failed load does not leave the overlay
                // and progress bar up.
                lifecycleScope.launch {
                    delay(1200L)
                    if (isAdded) {
                        view?.let {
                            binding.webview.alpha = 1.0f
                            binding.blackOverlay.isVisible = false
                            binding.progressBar.isVisible = false
                        }
                    }
                }
            }
        }

        val videoId = extractYouTubeVideoId(url)
        // Asks for autoplay, looping and hidden controls; mediaPlaybackRequiresUserGesture set to
        // false above lets autoplay start without a tap.
        val embedUrl = if (videoId != null) {
            "https://www.youtube.com/embed/$videoId?autoplay=1&loop=1&controls=0"
        } else {
            url
        }
        val requestHeaders = mapOf("Referer" to "https://${requireContext().packageName}")
        binding.webview.loadUrl(embedUrl, requestHeaders)
    }
}
