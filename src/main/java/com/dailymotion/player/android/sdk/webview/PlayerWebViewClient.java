/*
 * WebViewClient for the player's WebView that logs page lifecycle events and errors, keeps link
 * navigation out of the WebView, and passes errors on to a WebViewPlayerController. Both
 * shouldOverrideUrlLoading overloads hand the target to openExternal, which starts an external
 * VIEW intent, and then return true. The request-based, HTTP and SSL error callbacks each build a
 * multi-line text, log it with the tag, and then post a static handle* method through the
 * dispatcher. That method calls the controller if one is set. The pre-23 error callback only logs.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dailymotion.player.android.sdk.MainThreadDispatcher;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.webview.error.ErrorFactory;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import kotlin.Unit;
import regex.StringUtils;
import text.HashHelper;

import java.util.Set;

public final class PlayerWebViewClient extends WebViewClient {

    public final MainThreadDispatcher dispatcher;

    /**
     * May be null; each static handle* method checks it first and, when it is null, only returns
     * Unit.INSTANCE.
     */
    public final WebViewPlayerController callback;

    /**
     * Appears as "[tag] " at the start of each log line this client writes, except the lines
     * written by handleSslError and handleLoadError.
     */
    public final String tag;

    public PlayerWebViewClient(MainThreadDispatcher dispatcher, WebViewPlayerController callback, String tag) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.tag = tag;
    }

    // Bits 2 and 4 of i mark str and uri as left at their defaults.
    public static void openExternal(PlayerWebViewClient client, Context context, String str, Uri uri, int i) {
        // The mask clears an argument whatever the caller passed, so i=6 drops both str and uri
        // and the intent is started with no data.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            uri = null;
        }
        // A failure such as startActivity finding no matching activity is caught and logged with
        // the tag rather than thrown back into the WebView callback.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // A non-null, non-blank str wins and is parsed into a Uri; otherwise uri is used if
            // non-null; with neither, the VIEW intent still starts, only without data.
            if (str == null || StringUtils.isBlank(str) || str.length() <= 0) {
                if (uri != null) {
                    intent.setData(uri);
                }
            } else {
                intent.setData(Uri.parse(str));
            }
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            Set enabledLevels = PlayerLogger.enabledLevels;
            PlayerLogger.logError("[" + client.tag + "] Failed to open due to reason=" + e.getLocalizedMessage());
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        // This callback and the two below call the default behavior first, then only pass a tagged
        // message to PlayerLogger.validateMessage; they change no state.
        super.onLoadResource(view, url);
        Set enabledLevels = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] onLoadResource: url=" + url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Set enabledLevels = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] onPageFinished: url=" + url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        Set range = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] onPageStarted: url=" + url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Builds a nested, tab-indented block; a null request or error prints the literal text
        // null in each of its fields instead of throwing.
        StringBuilder sb = new StringBuilder();
        sb.append("onReceivedError (api >= 23) {\n\trequest {\n");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("\t\turl=");
        sb2.append(request != null ? request.getUrl() : null);
        sb.append(sb2.toString());
        sb.append('\n');
        StringBuilder sb3 = new StringBuilder();
        sb3.append("\t\tmethod=");
        sb3.append(request != null ? request.getMethod() : null);
        sb.append(sb3.toString());
        sb.append("\n\t}\n\terror {\n");
        StringBuilder sb4 = new StringBuilder();
        sb4.append("\t\terrorCode=");
        sb4.append(error != null ? Integer.valueOf(error.getErrorCode()) : null);
        sb.append(sb4.toString());
        sb.append('\n');
        StringBuilder sb5 = new StringBuilder();
        sb5.append("\t\terrorCode=");
        sb5.append(error != null ? error.getDescription() : null);
        sb.append(sb5.toString());
        sb.append("\n\t}\n}\n");
        StringBuilder sb6 = sb;
        Set enabledLevels = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] " + ((Object) sb6));
        // The controller is reached later on the main thread, not inside this callback; the lambda
        // captures view, request and error as received.
        this.dispatcher.postToMainThread(() -> handleResourceError(this, view, request, error));
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Same layout as the resource error text, holding the request URL, the response status
        // code and its reason phrase, each null when the source object is null.
        StringBuilder sb = new StringBuilder();
        sb.append("onReceivedHttpError {\n");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("\trequest=");
        sb2.append(request != null ? request.getUrl() : null);
        sb.append(sb2.toString());
        sb.append('\n');
        StringBuilder sb3 = new StringBuilder();
        sb3.append("\terror_status_code=");
        sb3.append(errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null);
        sb.append(sb3.toString());
        sb.append('\n');
        StringBuilder sb4 = new StringBuilder();
        sb4.append("\terror_reason_phrase=");
        sb4.append(errorResponse != null ? errorResponse.getReasonPhrase() : null);
        sb.append(sb4.toString());
        sb.append("\n}\n");
        StringBuilder sb5 = sb;
        Set enabledLevels = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] " + ((Object) sb5));
        // Posted the same way, to handleHttpError, after the text has been logged.
        this.dispatcher.postToMainThread(() -> handleHttpError(this, view, request, errorResponse));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        StringBuilder sb = new StringBuilder();
        sb.append("onReceivedSslError {\n");
        sb.append("\thandler=" + handler);
        sb.append("\n\terror {\n");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("\t\tprimaryError=");
        sb2.append(error != null ? Integer.valueOf(error.getPrimaryError()) : null);
        sb.append(sb2.toString());
        sb.append('\n');
        StringBuilder sb3 = new StringBuilder();
        sb3.append("\t\turl=");
        sb3.append(error != null ? error.getUrl() : null);
        sb.append(sb3.toString());
        sb.append("\n\t\tcertificate {\n");
        StringBuilder sb4 = new StringBuilder();
        sb4.append("\t\tissuedTo=");
        String str = null;
        SslCertificate certificate;
        SslCertificate.DName issuedTo;
        String issuedToName;
        // Any of error, its certificate or the issued-to name may be null; a null anywhere in the
        // chain logs issuedTo=null.
        if (error != null && (certificate = error.getCertificate()) != null && (issuedTo = certificate.getIssuedTo()) != null) {
            issuedToName = issuedTo.getDName();
        } else {
            issuedToName = null;
        }
        sb4.append(issuedToName);
        sb.append(sb4.toString());
        sb.append('\n');
        StringBuilder sb5 = new StringBuilder();
        sb5.append("\t\tissuedBy=");
        // The issuer name walks the same null chain separately, reusing str, which stays null
        // unless every step succeeds.
        if (error != null) {
            SslCertificate issuerCertificate = error.getCertificate();
            if (issuerCertificate != null) {
                SslCertificate.DName issuedBy = issuerCertificate.getIssuedBy();
                if (issuedBy != null) {
                    str = issuedBy.getDName();
                }
            }
        }
        sb5.append(str);
        sb.append(sb5.toString());
        sb.append("\n\t\t}\n\t}\n}\n");
        StringBuilder sb6 = sb;
        Set enabledLevels = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] " + ((Object) sb6));
        // The SSL error reaches the controller only after the superclass handling and the log line
        // have run.
        this.dispatcher.postToMainThread(() -> handleSslError(this, view, handler, error));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Set intRange = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] shouldOverrideUrlLoading: request.url=" + (request != null ? request.getUrl() : null));
        // With a null view or request nothing is opened, yet true is still returned, so the
        // navigation is dropped; mask 2 clears the str slot so the request URI is used.
        if (view != null && request != null) {
            Context context = view.getContext();
            openExternal(this, context, (String) null, request.getUrl(), 2);
        }
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Set enabledLevels = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] shouldOverrideUrlLoading: url=" + url);
        // Mask 4 clears the uri slot, so the raw url string is what openExternal parses.
        if (view != null && url != null) {
            Context context = view.getContext();
            openExternal(this, context, url, (Uri) null, 4);
        }
        // Always true, like the request overload, so the WebView never navigates itself.
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String fallbackUrl) {
        // Unlike the request-based overload, this one posts nothing to the controller; it only
        // logs errorCode, description and the failing URL.
        super.onReceivedError(view, errorCode, description, fallbackUrl);
        StringBuilder sb = new StringBuilder();
        sb.append("onReceivedError (api < 23) {\n");
        sb.append("\terrorCode=" + errorCode);
        sb.append('\n');
        sb.append("\tdescription=" + description);
        sb.append('\n');
        sb.append("\tfailingUrl=" + fallbackUrl);
        sb.append("\n}\n");
        StringBuilder sb2 = sb;
        Set enabledLevels = PlayerLogger.enabledLevels;
        PlayerLogger.validateMessage("[" + this.tag + "] " + ((Object) sb2));
    }

    /**
     * Converts the SslError into a PlayerError through ErrorFactory, logs it without the tag, then
     * calls notifyError; Unit.INSTANCE is returned on every path.
     */
    public static final Unit handleSslError(PlayerWebViewClient client, WebView view, SslErrorHandler handler, SslError it) {
        WebViewPlayerController webViewPlayerController = client.callback;
        if (webViewPlayerController != null) {
            PlayerError playerError = ErrorFactory.fromSslError(it);
            Set enabledLevels = PlayerLogger.enabledLevels;
            PlayerLogger.logError("WebView received an SSL error: " + it);
            webViewPlayerController.notifyError(playerError);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the raw request and error to the controller's onReceivedError with no conversion or
     * logging.
     */
    public static final Unit handleResourceError(PlayerWebViewClient client, WebView view, WebResourceRequest request, WebResourceError it) {
        WebViewPlayerController webViewPlayerController = client.callback;
        if (webViewPlayerController != null) {
            webViewPlayerController.onReceivedError(request, it);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the raw request and response to the controller's onHttpError with no conversion or
     * logging.
     */
    public static final Unit handleHttpError(PlayerWebViewClient client, WebView view, WebResourceRequest request, WebResourceResponse it) {
        WebViewPlayerController webViewPlayerController = client.callback;
        if (webViewPlayerController != null) {
            webViewPlayerController.onHttpError(request, it);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a PlayerError from a numeric code, a description and a URL. i becomes the first
     * argument as a string, the prefix and str2 go through HashHelper.concat for the second, and a
     * null str becomes "". For example, i=-2 with str=null gives code "-2" and third argument "",
     * while the log line still prints null.
     */
    public static final Unit handleLoadError(PlayerWebViewClient client, WebView view, int i, String str, String str2) {
        WebViewPlayerController webViewPlayerController = client.callback;
        if (webViewPlayerController != null) {
            PlayerError playerError = new PlayerError(String.valueOf(i), HashHelper.concat("Error while loading url: ", str2), str == null ? "" : str);
            Set enabledLevels = PlayerLogger.enabledLevels;
            PlayerLogger.logError("WebView received an error: " + str);
            webViewPlayerController.notifyError(playerError);
        }
        return Unit.INSTANCE;
    }
}
