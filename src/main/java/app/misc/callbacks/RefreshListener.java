/*
 * Stands in for many small callbacks: one class implements a set of listener interfaces and keeps
 * two untyped objects, first and second, plus a kind code. Each interface method casts first and
 * second to the types it needs and forwards to a body; where one method serves several uses it
 * switches on kind. The constructor call therefore fixes which method will be invoked and with
 * which pair, e.g. kind 0 with a PalNonceListener and an m_2 request for the PAL success path. If
 * kind, the objects and the callback actually invoked do not match, a ClassCastException is thrown
 * when the callback runs.
 */
package app.misc.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import adplugin.ParamValue;
import adplugin.RequestCallback;

import analytics.EventContext;
import analytics.LoadEventListener;
import analytics.PlayerEventCollector;
import analytics.PlayerEventListener;

import app.binding.DiscoverProgramsBinding;
import app.binding.DiscoverSeriesBinding;
import app.binding.MultiLayoutBinding;
import app.callback.Result;
import app.callback.ResultListener;
import app.fragment.base.DiscoverProgramsFragment;
import app.fragment.base.DiscoverStateObserver;
import app.views.InsetsHelper;
import app.views.InsetsListener;
import app.views.ViewRegistry;
import app.views.WindowInsetsWrapper;

import collection.KeyMap;

import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.n;
import com.google.android.exoplayer2.source.c2_2;
import com.google.android.exoplayer2.source.d0_2;
import com.google.android.exoplayer2.t2_2;
import com.google.android.exoplayer2.trackselection.p_2;
import com.google.android.exoplayer2.trackselection.q_2;
import com.google.android.exoplayer2.trackselection.s_2;
import com.google.android.exoplayer2.y0_2;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.tasks.d_2;
import com.google.android.gms.tasks.f_2;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.k_2;
import com.google.common.collect.c1_2;
import com.google.common.collect.g1_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.g_2;
import com.google.firebase.messaging.i_2;
import com.obsalio.ObsalioExecutor;
import com.obsalio.PushManager;
import com.obsalio.TokenResult;
import com.obsalio.callbacks.NMPushTokenResultListener;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyFragment;

import components.ComponentSpec;
import components.InstanceFactory;
import components.InstanceLookup;

import discover.series.view.DiscoverSeriesStateObserver;

import events.IterationCallback;

import functions.Action;

import guard.CriticalTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import selsano.view.common.components.feature.QualitySelectorBottomSheet;
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment;

import menu.ItemSelectedListener;
import menu.MenuEntry;
import menu.MenuView;

import overlay.AdHandler;

import payload.PayloadError;

import platform.PlatformValue;

import requests.AdRequest;

import ringbuffer.EventFlags;
import ringbuffer.ListenerEvent;
import ringbuffer.MathUtils;
import ringbuffer.RefreshCallback;

import text.StringUtils;

import useragent.LibraryVersion;

public final class RefreshListener implements f_2, IterationCallback, q_2, d_2, com.google.android.gms.tasks.b_2,
        TokenResult, ItemSelectedListener, ListenerEvent, RefreshCallback, InstanceFactory, ResultListener,
        CriticalTask, k_2, InsetsListener {

    // selects which of the merged callback bodies runs
    public final int kind;
    /**
     * Receiver or leading argument of the forwarded call; first and second have no fixed type and
     * are cast inside each method.
     */
    public final Object first;
    public final Object second;

    public RefreshListener(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Used without kind: the collector in first and the t2_2 in second are handed, with each
     * iterated listener and its flags, to PlayerEventCollector.notifyListener.
     */
    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        PlayerEventCollector.notifyListener((PlayerEventCollector) this.first, (t2_2) this.second,
                (PlayerEventListener) obj, flags);
    }

    @Override
    public void onRefresh() {
        // Kind 14 handles the programs screen and every other kind is taken as the series screen,
        // so a series pair must not be built with kind 14.
        switch (this.kind) {
            case 14:
                DiscoverProgramsFragment programsFragment = (DiscoverProgramsFragment) this.first;
                DiscoverProgramsBinding programsBinding = (DiscoverProgramsBinding) this.second;
                programsFragment.observe(programsFragment.getViewModel().state,
                        new DiscoverStateObserver(programsFragment, 0));
                // The spinner is switched off right after re-subscribing, without waiting for new
                // state to arrive.
                programsBinding.swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                DiscoverSeriesFragment fragment = (DiscoverSeriesFragment) this.first;
                DiscoverSeriesBinding binding = (DiscoverSeriesBinding) this.second;
                fragment.observe(fragment.getViewModel().state, new DiscoverSeriesStateObserver(fragment, 0));
                binding.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }

    @Override
    public Object create(InstanceLookup lookup) {
        // Kind 12 builds a LibraryVersion from the name in first and a value read from the
        // platform; any other kind runs the factory of the ComponentSpec in second.
        switch (this.kind) {
            case 12: {
                String name = (String) this.first;
                PlatformValue source = (PlatformValue) this.second;
                Context context = (Context) lookup.get(Context.class);
                String value;
                // The PlatformValue's own kind picks the source: 0 target SDK, 1
                // FirebaseCommonRegistrar.a, 2 device form factor, anything else the installer
                // package.
                switch (source.kind) {
                    case 0: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo yields an empty string instead of failing.
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 1:
                        value = FirebaseCommonRegistrar.a(context);
                        break;
                    case 2:
                        // Checks run in the order tv, watch, auto, embedded, so a device reporting
                        // several features gets the first match; embedded is queried only from API
                        // level O, and a device with none of them yields an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // A null installer name becomes an empty string; otherwise the name passes
                        // through FirebaseCommonRegistrar.b.
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.b(installerPackageName);
                            break;
                        }
                        value = "";
                        break;
                    }
                }
                return new LibraryVersion(name, value);
            }
            default:
                String str = (String) this.first;
                ComponentSpec spec = (ComponentSpec) this.second;
                try {
                    // The trace section is named by first and closed in finally, so it ends even
                    // when the factory throws; Trace requires begin and end on the same thread,
                    // which this synchronous call keeps.
                    Trace.beginSection(str);
                    return spec.factory.create(lookup);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public void d(ChipGroup chipGroup, ArrayList arrayList) {
        // Forwards chip changes to the bottom sheet's static handler, with the chip group held in
        // first and the sheet in second.
        QualitySelectorBottomSheet.onQualityChipChecked((ChipGroup) this.first, (QualitySelectorBottomSheet) this.second, chipGroup, arrayList);
    }

    @Override
    public boolean onItemSelected(MenuEntry entry) {
        // The return value of the fragment handler is passed back unchanged as the menu's handled
        // flag.
        return PharmacyFragment.onMenuItemSelected((PharmacyFragment) this.first, (MenuView) this.second, entry);
    }

    @Override
    public Object execute() {
        // Kind 1 deletes stored events by id; every other kind reports each map entry as an
        // invalid payload.
        switch (this.kind) {
            case 1:
                n job = (n) this.first;
                Iterable iterable = (Iterable) this.second;
                com.google.android.datatransport.runtime.scheduling.persistence.m_2 store =
                        (com.google.android.datatransport.runtime.scheduling.persistence.m_2) job.c;
                // An empty iterable skips the database entirely; otherwise e0 supplies the id text
                // that follows the IN clause and the statement runs on the database from
                // store.C().
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in "
                            .concat(com.google.android.datatransport.runtime.scheduling.persistence.m_2.e0(iterable));
                    store.C().compileStatement(sql).execute();
                }
                return null;
            default:
                n owner = (n) this.first;
                HashMap<String, Integer> hashMap = (HashMap<String, Integer>) this.second;
                // Each entry goes to owner.i.U as its int value, INVALID_PAYLOD and its String
                // key; an empty map reports nothing, and a null value would throw on unboxing.
                for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                    owner.i.U(entry.getValue().intValue(), PayloadError.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    /**
     * The same result goes to first, then to second; if first throws, second is never told.
     */
    @Override
    public void onResult(Result result) {
        ((ResultListener) this.first).onResult(result);
        ((ResultListener) this.second).onResult(result);
    }

    @Override
    public g1_2 g(int groupIndex, c2_2 group, int[] supports) {
        // Kind 3 builds video track entries (s_2) with a viewport check; every other kind builds
        // p_2 entries carrying the String in second.
        switch (this.kind) {
            case 3: {
                com.google.android.exoplayer2.trackselection.l_2 parameters =
                        (com.google.android.exoplayer2.trackselection.l_2) this.first;
                // mixedSupport is read by group index from the int array in second, so that array
                // must cover every groupIndex passed in.
                int mixedSupport = ((int[]) this.second)[groupIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean viewportOrientationMayChange = parameters.viewportOrientationMayChange;
                int maxPixels;
                // If either viewport side is Integer.MAX_VALUE there is no limit, maxPixels stays
                // at the maximum, and every track later counts as within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    // Finds the smallest pixel count among formats at least 98% as large as the
                    // viewport-fitted size. E.g. viewport 1280x720 and format 1920x1080:
                    // scaledWidth 1382400 equals scaledHeight, so point is 1280x720, the
                    // thresholds are 1254 and 705, and 1920x1080 passes with 2073600 pixels; a
                    // 1280x720 format also passes with the lower 921600, while 960x540 fails at
                    // 960 < 1254.
                    for (int index = 0; index < group.length; index++) {
                        y0_2 format = group.d(index);
                        int width = format.width;
                        // Formats with unknown or non-positive width or height are left out of the
                        // minimum search.
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int maxHeight;
                                int maxWidth;
                                // swap the viewport when the video is turned the other way
                                if (viewportOrientationMayChange
                                        && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                    // E.g. a 1080x1920 portrait format in a 1280x720 landscape
                                    // viewport is fitted into 720 wide by 1280 high.
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division: when
                                // width*maxHeight >= height*maxWidth the video is relatively
                                // wider, so width fills maxWidth and height is scaled down;
                                // otherwise height fills maxHeight.
                                int scaledWidth = width * maxHeight;
                                int scaledHeight = height * maxWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(maxWidth, MathUtils.divide(scaledHeight, width));
                                } else {
                                    point = new Point(MathUtils.divide(scaledWidth, height), maxHeight);
                                }
                                int formatWidth = format.width;
                                int formatHeight = format.height;
                                int pixels = formatWidth * formatHeight;
                                if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F)
                                        && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                c1_2 builder = g1_2.i();
                for (int index = 0; index < group.length; index++) {
                    y0_2 format = group.d(index);
                    int width = format.width;
                    int height;
                    int pixelCount;
                    // A -1 in either dimension marks the size unknown, and such a track counts as
                    // within the viewport only when maxPixels stayed at the maximum.
                    if (width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // If no format reached the 98% threshold, maxPixels is still Integer.MAX_VALUE
                    // and every track is flagged as within; in the 1280x720 example, 1280x720 and
                    // smaller tracks are within while 1920x1080 is not.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    // One s_2 per track, all sharing parameters and mixedSupport, each with its
                    // own support value; supports must hold at least group.length entries.
                    builder.c(new s_2(groupIndex, group, index, parameters, supports[index], mixedSupport, withinViewport));
                }
                return builder.g();
            }
            default: {
                com.google.android.exoplayer2.trackselection.l_2 parameters =
                        (com.google.android.exoplayer2.trackselection.l_2) this.first;
                String text = (String) this.second;
                c1_2 builder = g1_2.i();
                for (int index = 0; index < group.length; index++) {
                    // No viewport filtering here: every track in the group gets a p_2 with the
                    // same parameters and text.
                    builder.c(new p_2(groupIndex, group, index, parameters, supports[index], text));
                }
                return builder.g();
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((LoadEventListener) obj).onLoadEvent((EventContext) this.first, (d0_2) this.second);
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.j_2 task) {
        ((g_2) this.first).a((Intent) this.second);
    }

    @Override
    public void onSuccess(Object obj) {
        PalNonceListener palNonceListener = (PalNonceListener) this.first;
        com.google.android.gms.auth.api.signin.internal.m_2 request =
                (com.google.android.gms.auth.api.signin.internal.m_2) this.second;
        NonceManager nonceManager = (NonceManager) obj;
        kr.j.u("PAL: success");
        // Storing the manager here is what lets PalNonceListener start reporting clicks and
        // playback ends.
        palNonceListener.nonceManager = nonceManager;
        // The nonce is joined to the base URL in request.b with a literal '&', so a base such as
        // path?iu=1 becomes path?iu=1&dfp_paln= followed by the nonce.
        String url = StringUtils.builderOf((String) request.b, "&dfp_paln=")
                .append(palNonceListener.nonceManager.getNonce()).toString();
        // The PAL listener enters both lists before onRequest fires, so it is registered by the
        // time the request starts.
        com.google.android.gms.auth.api.signin.internal.m_2 listeners = palNonceListener.listener;
        ((ArrayList) listeners.c).add(palNonceListener);
        ((ArrayList) listeners.b).add(palNonceListener);
        AdRequest adRequest = new AdRequest(url);
        // A dfp entry is put into the request's params map, which is cast to HashMap, before the
        // RequestCallback in request.c receives it.
        ParamValue paramValue = new ParamValue(true, "");
        ((HashMap) adRequest.params).put("dfp", paramValue);
        ((RequestCallback) request.c).onRequest(adRequest);
    }

    @Override
    public void onTokenReceived(String str, String str2) {
        // Kind 7 routes the two token strings to ObsalioExecutor.b; every other kind routes them
        // to PushManager.c with the Context in second.
        switch (this.kind) {
            case 7:
                ObsalioExecutor.b((NMPushTokenResultListener) this.first, (ObsalioExecutor) this.second, str, str2);
                return;
            default:
                PushManager.c((PushManager) this.first, (Context) this.second, str, str2);
                return;
        }
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        AdHandler adHandler = (AdHandler) this.first;
        Action onComplete = (Action) this.second;
        // The bottom margin is 72 dp in pixels plus the bottom inset read for type mask 519; e.g.
        // density 2.0 gives 144 px, and a 48 px inset makes it 192 px.
        int i = insets.impl.getInsets(519).bottom;
        int px = (int) (72 * Resources.getSystem().getDisplayMetrics().density);
        // A zero or negative inset adds nothing, leaving the bare 72 dp margin.
        if (i > 0) {
            px += i;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast requires the view's layout params to be MarginLayoutParams, otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.bottomMargin = px;
        view.setLayoutParams(marginLayoutParams);

        AppCompatImageView appCompatImageView = (AppCompatImageView) ((MultiLayoutBinding) adHandler.binding).imageView;
        appCompatImageView.setVisibility(View.VISIBLE);

        // The action runs after the margin is set and the image is shown, and before the listener
        // is removed.
        onComplete.invoke();
        WeakHashMap weakHashMap = ViewRegistry.views;
        // Clearing the listener makes this a one-shot adjustment: later inset changes no longer
        // move the view or rerun the action.
        InsetsHelper.setInsetsListener(view, null);
        return insets;
    }

    @Override
    public Object then(com.google.android.gms.tasks.j_2 task) {
        // The key held in second is removed while holding the lock of the i_2 object itself; other
        // access to that map is excluded only if it locks the same object.
        synchronized (((i_2) this.first)) {
            ((KeyMap) ((i_2) this.first).b).remove((String) this.second);
        }
        // The task is returned unchanged, so the next step in the chain sees the original result.
        return task;
    }
}
