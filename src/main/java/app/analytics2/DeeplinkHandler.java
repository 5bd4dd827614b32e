/*
 * Handles the result of resolving a deeplink. On success it parses the string into a Uri, logs the
 * URI and its last path segment, passes both to DeeplinkNavigationHelper.handleDeeplink and then
 * runs the fallback. On failure it logs the error and runs the fallback, so the fallback follows
 * each attempt, and on success only after navigation has been requested.
 */
package app.analytics2;

import android.net.Uri;
import android.util.Log;

import app.util.common.CommonUtilsKt;

import com.adjust.sdk.OnDeeplinkResolvedListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;


public final class DeeplinkHandler implements OnDeeplinkResolvedListener, OnFailureListener {
    public final kotlin.jvm.functions.Function0 fallback;

    public DeeplinkHandler(kotlin.jvm.functions.Function0 fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onDeeplinkResolved(String deeplink) {
        Uri uri = Uri.parse(deeplink);
        StringBuilder finalUrlMessage = new StringBuilder();
        finalUrlMessage.append("finalUrl:");
        finalUrlMessage.append(uri);
        Log.i("DeeplinkNavigationHelper", finalUrlMessage.toString());
        StringBuilder segmentMessage = new StringBuilder();
        segmentMessage.append("segment:");
        // The last path segment is the text after the final slash, e.g. "live" for a path ending
        // in /app/live, the same form of string that DeeplinkPath values carry.
        segmentMessage.append(uri.getLastPathSegment());
        Log.i("DeeplinkNavigationHelper", segmentMessage.toString());
        DeeplinkNavigationHelper.handleDeeplink(uri, uri.getLastPathSegment());
        kotlin.jvm.functions.Function0 callback = this.fallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof ApiException) {
            // The status code of an ApiException is turned into text by statusCodeToString; other
            // exceptions log their message, and String.valueOf writes "null" when there is none.
            Log.e("DeeplinkNavigationHelper", String.valueOf(CommonUtilsKt.statusCodeToString(((ApiException) exception).getStatusCode())), exception);
        } else {
            Log.e("DeeplinkNavigationHelper", String.valueOf(exception.getMessage()), exception);
        }

        this.fallback.invoke();
    }
}
