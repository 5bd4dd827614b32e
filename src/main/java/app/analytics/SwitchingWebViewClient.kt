/*
 * Routes WebView callbacks from several screens through one WebViewClient, where the kind integer
 * picks the behaviour for each callback and any kind without a branch falls back to the
 * WebViewClient defaults. For kind 0 it drives a Facebook WebDialog: it shows and hides the
 * dialog's spinner, reveals the dialog's views when a page finishes, and turns redirect URLs, load
 * errors and SSL failures into success, cancel or error calls on the dialog's listener. Those
 * WebDialog members are reached through the reflective extension properties and functions at the
 * bottom, with a fresh lookup on every access. Kind 2 drives the city news activity's progress
 * bar, back button and container, and injects script on each visible commit. Kinds 1 and 3 detach
 * a NativeBridgeBase when its renderer dies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norlavik.vatan.citynews.CityNewsActivity
import bridge.NativeBridgeBase
import com.facebook.FacebookDialogException
import com.facebook.FacebookRequestError
import com.facebook.FacebookSdk
import com.facebook.FacebookServiceException
import com.facebook.internal.Utility
import com.facebook.internal.WebDialog
import weakref.WeakRef
import java.util.regex.Pattern

// One client shared by several web views; kind selects which target type and behaviour apply
// (0 Facebook's web dialog, 1 and 3 an OM session's native bridge, 2 the city news page).
class SwitchingWebViewClient(
    private val target: Any,
    private val kind: Int
) : WebViewClient() {

    /**
     * Kind 0 shows the spinner only while the dialog is still attached. Kind 2 shows the progress
     * bar without calling super; onPageCommitVisible or an SSL error hides it again.
     */
    override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
        when (kind) {
            0 -> {
                val context = FacebookSdk.getApplicationContext()
                super.onPageStarted(webView, url, bitmap)
                val dialog = target as WebDialog;
                if (!dialog.fbIsDetached) {
                    dialog.fbSpinner?.show();
                }
            }

            2 -> {
                (target as CityNewsActivity).binding.progressBar.setVisibility(View.VISIBLE)
            }

            else -> {
                super.onPageStarted(webView, url, bitmap)
            }
        }
    }

    /**
     * Kind 0 undoes what onPageStarted set up and marks the page finished. The spinner is
     * dismissed only if the dialog is still attached, but the view changes and the flag are
     * applied in either case.
     */
    override fun onPageFinished(webView: WebView, url: String) {
        when (kind) {
            0 -> {
                super.onPageFinished(webView, url)
                val dialog: WebDialog =
                    target as WebDialog;
                if (!dialog.fbIsDetached) {
                    dialog.fbSpinner?.dismiss();
                }
                // Colour 0 has every ARGB channel at zero, so the content frame becomes fully
                // transparent.
                dialog.fbContentFrameLayout?.setBackgroundColor(
                    0
                );
                // A visibility of 0 equals View.VISIBLE, so the web view and the close icon both
                // become visible.
                dialog.fbWebView?.setVisibility(
                    0
                );
                dialog.fbCrossImageView?.setVisibility(
                    0
                );
                dialog.fbIsPageFinished = true;
            }

            else -> {
                super.onPageFinished(webView, url)
            }
        }
    }

    override fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        when (kind) {
            0 -> {
                // Kind 0 forwards the WebView's own error code, description and failing URL
                // unchanged inside a FacebookDialogException, so the dialog's listener sees the
                // raw WebView code.
                super.onReceivedError(webView, errorCode, description, failingUrl)
                (target as WebDialog).fbSendErrorToListener(
                    FacebookDialogException(
                        description,
                        errorCode,
                        failingUrl
                    )
                );
            }

            else -> {
                super.onReceivedError(webView, errorCode, description, failingUrl)
            }
        }
    }

    override fun onReceivedSslError(
        webView: WebView?,
        sslErrorHandler: SslErrorHandler,
        sslError: SslError
    ) {
        when (kind) {
            // Kind 0 never proceeds past a certificate error: the load is cancelled and the
            // listener receives an exception with no message and no URL.
            0 -> {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
                sslErrorHandler.cancel()
                (target as WebDialog).fbSendErrorToListener(FacebookDialogException(null, -11, null))
            }

            // Kind 2 stops the load and hides the spinner that was shown in onPageStarted.
            2 -> {
                sslErrorHandler.cancel()
                (target as CityNewsActivity).binding.progressBar.setVisibility(View.GONE)
            }

            else -> {
                // Other kinds keep the default behaviour, which cancels the load.
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            }
        }
    }

    /**
     * This is called once per visible commit from onPageCommitVisible. The __wvInjected flag lives
     * on the page's window, so window.open is replaced once per document. The apply step runs at
     * once and again on every child-list change under the document element, so the elements are
     * hidden again if the page re-adds them.
     */
    private fun evaluateJavascript2(webView: android.webkit.WebView?) {
        // Routes window.open to the same page and keeps the site's header and home button hidden.
        val injection = "\n                                (function() {\n                                    if (!window.__wvInjected) {\n                                        window.__wvInjected = true;\n                        \n                                        window.open = function(url) {\n                                            if (url) {\n                                                location.href = url;\n                                            }\n                                        };\n                                    }\n                                    const apply = () => {\n                                        document.querySelector('.global-header')\n                                            ?.style.setProperty('display', 'none', 'important');\n                        \n                                        document.querySelector('.back-to-home-button')\n                                            ?.style.setProperty('display', 'none', 'important'); \n                                    };\n                        \n                                    apply();\n                        \n                                    new MutationObserver(apply).observe(document.documentElement, {\n                                        childList: true,\n                                        subtree: true\n                                    });\n                                })();\n                            "

        webView?.evaluateJavascript(injection, null)
    }


    override fun onPageCommitVisible(view: WebView?, url: String?) {
        when (kind) {
            2 -> {
                super.onPageCommitVisible(view, url)
                val activity = target as CityNewsActivity
                activity.binding.progressBar.setVisibility(View.GONE)
                // City news pages show the back button; all other pages show the container instead
                val finalUrl = url
                // Both checks are case-sensitive substring tests on the whole URL. For example, a
                // URL ending in ?isWebview=true shows the back button, while a null URL takes the
                // else branch.
                if (finalUrl != null && finalUrl.contains(
                        "/sehrinden-haberler",
                        false
                    ) || finalUrl != null && finalUrl.contains(
                        "isWebview=true",
                        false
                    )
                ) {
                    activity.binding.backButton.setVisibility(View.VISIBLE)
                    activity.binding.webContainer.setVisibility(View.GONE)
                } else {
                    activity.binding.backButton.setVisibility(View.GONE)
                    activity.binding.webContainer.setVisibility(View.VISIBLE)
                }
                // The script is injected after the visibility switch on every committed page,
                // whichever branch was taken.
                evaluateJavascript2(view)

            }

            else -> {
                super.onPageCommitVisible(view, url)
            }
        }
    }

    /**
     * Returning true tells WebView the crash was handled, so the app process is not killed. The
     * dead WebView must then never be used again, which is why it is destroyed before returning.
     */
    override fun onRenderProcessGone(
        webView: WebView,
        renderProcessGoneDetail: RenderProcessGoneDetail
    ): Boolean {
        return when (kind) {
            1 -> {
                "WebView renderer gone: ${renderProcessGoneDetail.toString()}for WebView: ${webView.toString()}".let {
                    Log.w("NativeBridge", it)
                }
                val nativeBridge = target as NativeBridgeBase
                // The bridge's reference is replaced with WeakRef(null) only when the crashed view
                // is the bridge's own. A crash in another view using this client still destroys
                // that view but leaves the bridge untouched.
                if (nativeBridge.webView == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.")
                    nativeBridge.webViewRef = WeakRef(null)
                }
                webView.destroy()
                return true
            }

            // Kind 3 repeats kind 1 step for step.
            3 -> {
                "WebView renderer gone: ${renderProcessGoneDetail.toString()}for WebView: ${webView.toString()}".let {
                    Log.w("NativeBridge", it)
                }
                val nativeBridge = target as NativeBridgeBase
                if (nativeBridge.webView == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.")
                    nativeBridge.webViewRef = WeakRef(null)
                }
                webView.destroy()
                return true
            }

            else -> super.onRenderProcessGone(webView, renderProcessGoneDetail)
        }
    }

    /**
     * On newer API levels WebView calls the request overload below, whose default implementation
     * forwards here with the URL string, so kind 0's logic is also reached that way. Returning
     * true means this client consumed the URL and WebView will not load it. handled starts true
     * and is cleared only where WebView should load the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        var handled = true
        when (kind) {
            0 -> {
                val dialog = target as WebDialog
                val context = FacebookSdk.getApplicationContext()
                val uri = Uri.parse(url)
                val path = uri.path
                // The optional group allows a versioned path: /dialog/oauth and /v2.3/dialog/oauth
                // both match, but /v2/dialog/x does not, because the version needs a dot.
                val isDialogPath = path != null && Pattern.matches(
                    "^/(v\\d+\\.\\d+/)??dialog/.*",
                    uri.path
                )
                // This needs the dialog's expected redirect URL to be set, since !! throws
                // NullPointerException when it is null. The match is a case-sensitive prefix test.
                if (url.startsWith(dialog.fbExpectedRedirectUrl!!, false)) {
                    val response = dialog.parseResponseUri(url)
                    // The error and the message each fall back through alternative parameter
                    // names, and the first non-null value wins.
                    var error = response.getString("error")
                    if (error == null) {
                        error = response.getString("error_type")
                    }
                    var errorMessage = response.getString("error_msg")
                    if (errorMessage == null) {
                        errorMessage = response.getString("error_message")
                    }
                    if (errorMessage == null) {
                        errorMessage = response.getString("error_description")
                    }
                    val errorCodeString = response.getString("error_code")
                    // A missing, empty or non-numeric error_code becomes -1. For example, "190"
                    // gives 190 and "abc" gives -1.
                    val errorCode =
                        if (errorCodeString == null || Utility.isNullOrEmpty(errorCodeString)) -1
                        else try {
                            errorCodeString.toInt()
                        } catch (e: NumberFormatException) {
                            -1
                        }
                    // Success requires all three to be absent: an empty error, an empty message
                    // and code -1. A redirect carrying only error_code=190 therefore goes to the
                    // error branch.
                    if (Utility.isNullOrEmpty(
                            error
                        ) && Utility.isNullOrEmpty(errorMessage) && errorCode == -1
                    ) {
                        // The dialog's listener fires at most once, even if the redirect URI
                        // loads again, and the dialog is dismissed.
                        dialog.fbSendSuccessToListener(response)
                    } else if (error != null && ("access_denied" ==
                                error || "OAuthAccessDeniedException" == error)
                    ) {
                        // Either denial value cancels the dialog instead of reporting an error.
                        dialog.cancel();
                    } else if (errorCode == 4201) {
                        dialog.cancel();
                    } else {
                        // Anything else is wrapped in a FacebookServiceException that carries the
                        // code, the error and the message. The code can still be -1 here when only
                        // an error name or a message was present.
                        dialog.fbSendErrorToListener(
                            FacebookServiceException(
                                FacebookRequestError(
                                    errorCode,
                                    error,
                                    errorMessage
                                ), errorMessage
                            )
                        );
                    }
                } else if (url.startsWith(
                        "fbconnect://cancel",
                        false
                    )

                ) {
                    dialog.cancel();
                } else if (isDialogPath || url.contains(
                        "touch",
                        false
                    )

                ) {
                    // Dialog pages, and any URL containing "touch" anywhere, are left for the
                    // WebView to load by returning false.
                    handled = false;
                } else {
                    // Every other URL is handed to an external app through ACTION_VIEW and counted
                    // as consumed. If no app can handle it, handled becomes false and the WebView
                    // loads the URL itself.
                    try {
                        dialog.context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(
                                    url
                                )
                            )
                        );

                    } catch (e: ActivityNotFoundException) {
                        handled = false;
                    }

                }

            }

            else -> {
                // The default returns false, so WebView loads the URL.
                handled = super.shouldOverrideUrlLoading(view, url)
            }
        }
        return handled
    }

    /**
     * Kind 2 lets WebView load every navigation in place, so its links never reach the string
     * overload above. Other kinds go through the default, which forwards to that overload.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): Boolean {
        when (kind) {
            2 -> {
                return false
            }

            else -> {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }
        }
    }


}

// WebDialog keeps these private or protected (the Kotlin backend cannot reach them even with the
// suppression): read, set and called by reflection.
private fun webDialogField(name: String): java.lang.reflect.Field =
    WebDialog::class.java.getDeclaredField(name).also { it.isAccessible = true }

/**
 * Each property read repeats getDeclaredField and setAccessible. A renamed or removed field throws
 * NoSuchFieldException on first access, not at construction.
 */
private val WebDialog.fbIsDetached: Boolean get() = webDialogField("isDetached").getBoolean(this)

private val WebDialog.fbSpinner: android.app.ProgressDialog? get() = webDialogField("spinner").get(this) as android.app.ProgressDialog?

private val WebDialog.fbCrossImageView: android.widget.ImageView? get() = webDialogField("crossImageView").get(this) as android.widget.ImageView?

private val WebDialog.fbContentFrameLayout: android.widget.FrameLayout? get() = webDialogField("contentFrameLayout").get(this) as android.widget.FrameLayout?

private val WebDialog.fbWebView: WebView? get() = webDialogField("webView").get(this) as WebView?

private var WebDialog.fbIsPageFinished: Boolean
    get() = webDialogField("isPageFinished").getBoolean(this)
    set(value) = webDialogField("isPageFinished").setBoolean(this, value)

private val WebDialog.fbExpectedRedirectUrl: String? get() = webDialogField("expectedRedirectUrl").get(this) as String?

private fun WebDialog.fbSendErrorToListener(error: Throwable?) {
    // The method is looked up by the exact parameter type Throwable. Exceptions thrown inside the
    // target come back wrapped in InvocationTargetException.
    WebDialog::class.java.getDeclaredMethod("sendErrorToListener", Throwable::class.java).also { it.isAccessible = true }.invoke(this, error)
}

private fun WebDialog.fbSendSuccessToListener(values: android.os.Bundle?) {
    // This mirrors the error helper but matches a Bundle parameter, and passes the parsed redirect
    // values to the success listener.
    WebDialog::class.java.getDeclaredMethod("sendSuccessToListener", android.os.Bundle::class.java).also { it.isAccessible = true }.invoke(this, values)
}
