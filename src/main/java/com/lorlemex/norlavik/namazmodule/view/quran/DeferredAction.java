/*
 * Packs up to three arguments and an int kind at construction so that a later no-argument invoke
 * can run one of five branches: scroll a list to its last row, advance or finish a pager, announce
 * and show a rewarded ad, or produce a peer certificate chain through OkHttp's CertificatePinner
 * in two ways. The slots are plain Objects cast inside invoke, so each kind relies on its creator
 * passing the matching types in the matching order. A mismatch surfaces as a ClassCastException
 * only when invoke runs. All fields are final, so an instance repeats the same action on every
 * call.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerBinding;
import norvilor.callbacks.NorviLorCallback;
import norvilor.callbacks.ErrorToastHandler;
import norvilor.callbacks.RewardEarnedHandler;


import collections.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import selsano.view.common.components.feature.ShortPlayerPageListData;
import selsano.view.common.components.feature.ShortPlayerPageListView;
import selsano.view.common.components.feature.ShortPlayerPageViewData;
import selsano.view.utils.extensions.RewardedAdManager;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;


// Runs one of several deferred calls, chosen by kind.
public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the switch branch: 0 to 3 have their own cases, and any other value, 4 included, falls
     * to the default branch.
     */
    public final int kind;
    /**
     * The argument slots; what each one holds depends on kind, as the casts in invoke show.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last in the parameter list even though it selects the branch, so callers must
     * order first, second and third to match that branch's casts.
     */
    public DeferredAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 return kotlin.Unit.INSTANCE; kinds 3 and 4 return a certificate chain.
                // Scrolls the verse number list to its last entry.
                ArrayList verses = (ArrayList) this.first;
                // An empty list skips the scroll; with 5 entries the list scrolls to position 4.
                if (!verses.isEmpty()) {
                    ((RecyclerView) this.second).scrollToPosition(verses.size() - 1);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ShortPlayerPageListView shortPlayerPageListView = (ShortPlayerPageListView) this.first;
                ShortPlayerPageListData shortPlayerPageListData = (ShortPlayerPageListData) this.second;
                NorviLorCallback norviLorCallback = (NorviLorCallback) this.third;
                PagerBinding pagerBinding = shortPlayerPageListView.binding;
                // On the last page hand over to the callback, otherwise advance one page
                if (pagerBinding.pager.getCurrentItem() == shortPlayerPageListData.items.size() - 1) {
                    norviLorCallback.invoke(((ShortPlayerPageViewData) ListUtils.last(shortPlayerPageListData.items)).getContainerId());
                } else {
                    ViewPager2 viewPager2 = pagerBinding.pager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                ErrorToastHandler errorToastHandler = (ErrorToastHandler) this.first;
                FragmentActivity host = (FragmentActivity) this.second;
                RewardEarnedHandler rewardEarnedHandler = (RewardEarnedHandler) this.third;
                Log.i("RewardedExt", "showRewardedAd: loaded");
                // The handler is invoked with TRUE and no second value before the ad is shown, and
                // the same handler is then passed on to showRewardedAd.
                errorToastHandler.invoke(Boolean.TRUE, null);
                RewardedAdManager.showRewardedAd(host, rewardEarnedHandler, errorToastHandler);
                return kotlin.Unit.INSTANCE;
            case 3: {
                // OkHttp's pin check: the peer chain, cleaned when the pinner has a cleaner.
                CertificateChainCleaner cleaner = ((CertificatePinner) this.first).getCertificateChainCleaner$okhttp();
                try {
                    // With no cleaner the raw list from second is used; either way the result is
                    // copied into a new ArrayList, so the caller owns its list.
                    List chain = cleaner != null ? cleaner.clean((List) this.second, (String) this.third) : (List) this.second;
                    return new ArrayList(chain);
                } catch (SSLPeerUnverifiedException e) {
                    // The throw only tells the compiler that the branch ends; rethrow itself
                    // throws e.
                    throw DeferredAction.<RuntimeException>rethrow(e);
                }
            }
            default:
                // OkHttp's connect plan: the handshake's peer chain cleaned for the address host.
                try {
                    // Unlike kind 3, this branch calls the cleaner without a null check and
                    // returns the cleaned list without copying it, so the pinner must carry a
                    // cleaner.
                    return ((CertificatePinner) this.first).getCertificateChainCleaner$okhttp().clean(((Handshake) this.second).peerCertificates(), ((Address) this.third).url().host());
                } catch (SSLPeerUnverifiedException e) {
                    throw DeferredAction.<RuntimeException>rethrow(e);
                }
        }
    }

    // Kotlin declares no checked exceptions: the cleaner's SSLPeerUnverifiedException goes on unchanged, as OkHttp throws it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // The cast is unchecked and erased, so it neither converts nor fails; t leaves with its
        // original type, and no value is ever returned.
        throw (T) t;
    }
}
