/*
 * Holds four Object arguments and an int kind so that a later no-argument invoke can forward them,
 * cast to the expected types, to one static method chosen by kind, and returns that method's
 * result. Kind 0 goes to VerseFragment.scrollToSelectedItem and kind 1 to PlayerView.e. Kinds 2
 * and 3, and any other value, go to three overloads of l_2.a, which differ in the types of their
 * third and fourth arguments.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.l_2;
import com.lorlemex.norlavik.namazmodule.model.QuranItemType;


import java.util.List;

// Runs one of several deferred four-argument calls, chosen by kind.
public final class DeferredCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Any value other than 0 to 3 takes the default branch, so 4 and 9 behave alike.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slots must follow the parameter order of the target that kind selects; a wrong type
     * fails with a ClassCastException only when invoke runs.
     */
    public DeferredCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VerseFragment.scrollToSelectedItem((List) this.first, (QuranItemType) this.second, (VerseFragment) this.third, (RecyclerView) this.fourth);
            case 1:
                // fourth is cast to the boxed Long, so a null in that slot passes the cast here.
                return PlayerView.e((PlayerView) this.first, (String) this.second, (String) this.third, (Long) this.fourth);
            case 2:
                return l_2.a((l_2) this.first, (WebView) this.second, (WebResourceRequest) this.third, (WebResourceError) this.fourth);
            case 3:
                return l_2.a((l_2) this.first, (WebView) this.second, (SslErrorHandler) this.third, (SslError) this.fourth);
            default:
                return l_2.a((l_2) this.first, (WebView) this.second, (WebResourceRequest) this.third, (WebResourceResponse) this.fourth);
        }
    }
}
