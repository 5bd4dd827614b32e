/*
 * Starts playback of a URL on ExoPlayer with a Fenbenix session attached, then looks up an
 * advertising id before the session setup continues in a callback. load puts the base player, view
 * and URL into a config object, wraps the player and view in a holder, and builds a FenbenixConfig
 * with player info and a generated id. It then creates a manager with reporter lists, a listener
 * object and a two-thread pool. How the advertising id is fetched depends on whether a provider
 * query on the package manager finds anything. isLive always returns true, and getVideoId and
 * getCoroutineScope return null.
 */
package selsano.view.common.videoplayer;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import c6.PlayerInfo;
import c6.PlayerInfoReporter;

import com.google.android.exoplayer2.ExoPlayer;
import com.melrino.fenbenix.exo.player.PlayerBridge;
import com.melrino.fenbenix.exo.source.AdIdFetchTask;
import com.melrino.fenbenix.exo.source.AdIdFutureCallback;
import com.melrino.fenbenix.exo.source.BackgroundExecutors;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.pal.jj_2;
import com.obsalio.l0_2;


import omid.ContentReporter;

import app.series.PackageUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import i.AdvertisingIdExecutors;

import app.callbacks.DelegatingCallback;

import j6.AdIdCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import selsano.view.common.components.core.SwipeableLayout;
import selsano.view.common.components.feature.CodecAndPushHelper;

import kb.FenbenixConfig;

import l6.EventListenerAdapter;

import contextfix.ContextUtils;

import app.compat.AdComponents;

import ads.AdHandler;

import p7.IdFactory;

import t.SeriesListData;


import ub.IdGenerator;

import app.core2.TrackingOptions;

import player.PlayerHolder;

import app.videoplayer.PlayerActionInvoker;

public final class FenbenixVideoPlayer extends BaseVideoPlayer {
    public final FragmentActivity context;
    public final PlayerView playerView;
    public final String url;
    /**
     * Set to true in the constructor and returned by isLive, so AdEventHandler and the type 0
     * VisibilityListener never act for this player.
     */
    public final boolean adsEnabled;
    public final SwipeableLayout container;
    public final AdHandler adConfig;
    public final PlayerActionInvoker playerTypeFactory;

    public FenbenixVideoPlayer(
            FragmentActivity context,
            PlayerView playerView,
            String url,
            SwipeableLayout container,
            AdHandler adConfig,
            PlayerActionInvoker playerTypeFactory
    ) {
        // A null url fails here with a NullPointerException; load copies it into the config
        // without a check.
        url.getClass();
        this.context = context;
        this.playerView = playerView;
        this.url = url;
        this.adsEnabled = true;
        this.container = container;
        this.adConfig = adConfig;
        this.playerTypeFactory = playerTypeFactory;
    }

    @Override
    public final ViewGroup getPlayerContainer() {
        return container;
    }

    @Override
    public final boolean isLive() {
        return adsEnabled;
    }

    @Override
    public final String getVideoId() {
        return null;
    }

    @Override
    public final AdHandler getAdConfig() {
        return adConfig;
    }

    @Override
    public final void load(PlayerCallback listener) {
        // super.load must run first; the player field read next is checked with getClass and
        // throws if it is still null.
        super.load(listener);

        // Values stored on config here are read back further down through casts, so each stored
        // value must match the type it is later cast to.
        jj_2 config = new jj_2();
        ExoPlayer player = this.player;
        player.getClass();
        config.c = player;
        config.d = playerView;
        config.a = new IdGenerator();
        config.e = url;
        config.f = new TrackingOptions();
        config.b = new DelegatingCallback(this, 10);

        // builder gathers the holder, the generated id, the URL, the ad components, a main-looper
        // handler and at last the manager, and is handed to AdIdCallback at the end of load.
        SeriesListData builder = new SeriesListData();
        ExoPlayer sourcePlayer = (ExoPlayer) config.c;
        com.melrino.fenbenix.exo.player.PlayerBridge playerBridge = new com.melrino.fenbenix.exo.player.PlayerBridge(sourcePlayer);
        PlayerHolder holder = new PlayerHolder(playerBridge, (View) config.d);
        builder.second = holder;
        PlayerInfo playerInfo;
        // Player info is created only when config.f is non-null, which it is after the assignment
        // above.
        if (config.f != null) {
            playerInfo = new PlayerInfo();
            playerInfo.playerName = "ExoPlayer";
            playerInfo.playerVersion = "2.19.1";
            playerInfo.pageUrl = "https://www.broadcaster.example";
        } else {
            playerInfo = null;
        }
        ((IdGenerator) config.a).getClass();
        // One id is created and stored on both builder and configBuilder, so the two share it.
        String generatedId = (String) (builder.fourth = IdFactory.newId());
        SeriesListData configBuilder = new SeriesListData(3);
        configBuilder.second = playerInfo;
        configBuilder.third = holder;
        configBuilder.sixth = generatedId;
        configBuilder.seventh = null;
        FenbenixConfig fenbenixConfig = new FenbenixConfig(configBuilder);
        builder.fifth = config.a;
        builder.third = config.e;
        CodecAndPushHelper helper = new CodecAndPushHelper();
        IdGenerator idGenerator = new IdGenerator();
        builder.sixth = new AdComponents(helper, idGenerator);
        builder.seventh = ContextUtils.createHandler(Looper.getMainLooper());

        // manager starts with an empty reporter list and queue, the holder, the first config and a
        // fixed pool of two threads; its config may be replaced just below.
        kr manager = new kr(0);
        ArrayList reporters = new ArrayList<>();
        manager.e = reporters;
        manager.g = new ArrayDeque<>();
        manager.f = holder;
        manager.c = fenbenixConfig;
        manager.b = Executors.newFixedThreadPool(2);
        PlayerInfo info = (PlayerInfo) fenbenixConfig.playerInfo;
        String pageUrl = (String) fenbenixConfig.pageUrl;
        // The info takes the view and its current size only when both exist; a view that has not
        // been laid out yet reports 0 for width and height.
        if (info != null) {
            View view = (View) holder.third;
            if (view != null) {
                info.view = view;
                info.width = view.getWidth();
                info.height = view.getHeight();
                if (pageUrl != null) {
                    info.pageUrl = pageUrl;
                } else {
                    // No page URL configured: rebuild the config with the player info's URL
                    SeriesListData rebuilt = new SeriesListData(3);
                    // Every other field is copied from the current config, so the rebuilt one
                    // differs only in first, which takes the info's page URL.
                    rebuilt.second = info;
                    rebuilt.third = fenbenixConfig.playerHolder;
                    rebuilt.fourth = fenbenixConfig.primaryHandler;
                    rebuilt.fifth = fenbenixConfig.secondaryHandler;
                    rebuilt.sixth = fenbenixConfig.generatedId;
                    rebuilt.seventh = fenbenixConfig.items;
                    rebuilt.first = info.pageUrl;
                    // manager.c is replaced here, which is why later steps read the config back
                    // from manager.c instead of using fenbenixConfig.
                    manager.c = new FenbenixConfig(rebuilt);
                }
            }
        }
        com.google.android.gms.auth.api.signin.internal.m_2 listeners = new com.google.android.gms.auth.api.signin.internal.m_2(5);
        manager.a = listeners;
        FenbenixConfig currentConfig = (FenbenixConfig) manager.c;
        ArrayList infoReporters = new ArrayList<>();
        PlayerInfo currentInfo = (PlayerInfo) currentConfig.playerInfo;
        // A PlayerInfoReporter is added only when the current config has player info; it shares
        // the listeners object and the holder with the rest of the setup.
        if (currentInfo != null) {
            infoReporters.add(new PlayerInfoReporter(currentInfo, listeners, holder));
        }
        reporters.addAll(infoReporters);
        PlayerHolder contentHolder = new PlayerHolder(19, false);
        contentHolder.third = holder;
        FenbenixConfig latestConfig = (FenbenixConfig) manager.c;
        String latestPageUrl = (String) latestConfig.pageUrl;
        // A null page URL becomes an empty string and null items become an empty list, so the
        // content reporter never receives null for either.
        contentHolder.second = latestPageUrl == null ? "" : latestPageUrl;
        ArrayList items = (ArrayList) latestConfig.items;
        contentHolder.fourth = items == null ? new ArrayList<>() : items;
        reporters.add(new ContentReporter(contentHolder, listeners));
        ((FenbenixConfig) manager.c).getClass();
        // kr.j is assigned through the class, so the value is shared by every use of kr.j,
        // including earlier loads, and is replaced on each load.
        kr.j = new com.google.android.material.shape.f_2();
        manager.i = holder;
        builder.first = manager;

        // The adapter wraps the DelegatingCallback created with this player and is added to the
        // list held by manager.a.
        EventListenerAdapter eventAdapter = new EventListenerAdapter((DelegatingCallback) config.b);
        ((ArrayList) ((com.google.android.gms.auth.api.signin.internal.m_2) manager.a).b).add(eventAdapter);
        l0_2 sourceCallback = new l0_2(this, 28);
        // Both messages go through kr.j, which is why it is assigned above before these calls.
        kr.j.u("Fenbenix: init starting - v:1.1.5");
        kr.j.u("Fenbenix: NATIVE get fenbenix source");
        PlayerHolder sourceHolder = (PlayerHolder) builder.second;
        // Casting sourceHolder.view and calling getContext throws if that view is null.
        Context context = ((View) sourceHolder.view).getContext();
        java.util.concurrent.Executor sourceExecutor = com.melrino.fenbenix.exo.source.BackgroundExecutors.executor;
        ExecutorService adIdExecutor = AdvertisingIdExecutors.executor;
        // With no providers found the advertising id lookup goes through AdIdFetchTask with callback mode 1;
        // otherwise mode 0 is used.
        boolean empty = PackageUtils.queryProviders(context.getPackageManager()).isEmpty();
        View sourceView = (View) sourceHolder.view;
        if (!empty) {
            Context viewContext = sourceView.getContext();
            AdIdCallback adIdCallback = new AdIdCallback(builder, sourceCallback, 0);
            // The provider query is repeated on the view's context; if it now comes back empty,
            // the callback is answered at once with a fixed id and true, and no background lookup
            // runs.
            if (!PackageUtils.queryProviders(viewContext.getPackageManager()).isEmpty()) {
                // Fetch the advertising id in the background, giving up after 20 seconds
                Context applicationContext = viewContext.getApplicationContext();
                androidx.concurrent.futures.j_2 completer = new androidx.concurrent.futures.j_2();
                completer.c = androidx.concurrent.futures.ResolvableFuture.create();
                androidx.concurrent.futures.l_2 future = new androidx.concurrent.futures.l_2(completer);
                completer.b = future;
                completer.a = AdvertisingIdClient.class;
                try {
                    Future task = AdvertisingIdExecutors.executor.submit(new com.google.common.util.concurrent.r_2(17, applicationContext, completer));
                    AdvertisingIdExecutors.scheduler.schedule(new com.google.common.util.concurrent.r_2(18, task, completer), 20L, TimeUnit.SECONDS);
                    completer.a = "getAdvertisingIdInfo";
                } catch (Exception e) {
                    // A failure to submit or schedule is caught, and the code goes on to attach
                    // the result listener below anyway.
                    future.c(e);
                }
                com.melrino.fenbenix.exo.source.AdIdFutureCallback resultListener = new com.melrino.fenbenix.exo.source.AdIdFutureCallback(adIdCallback);
                java.util.concurrent.Executor listenerExecutor = com.melrino.fenbenix.exo.source.BackgroundExecutors.executor;
                future.addListener(new com.google.common.util.concurrent.r_2(0, future, resultListener), listenerExecutor);
                // load returns before the id is known; the result reaches adIdCallback later on
                // the BackgroundExecutors executor.
                return;
            }
            adIdCallback.onResult("00000000-0000-0000-0000-000000000000", true);
            return;
        }
        Context viewContext = sourceView.getContext();
        // Mode 1 marks the path taken when the first provider query found nothing.
        AdIdCallback adIdCallback = new AdIdCallback(builder, sourceCallback, 1);
        new com.melrino.fenbenix.exo.source.AdIdFetchTask(viewContext, adIdCallback).execute(new Void[0]);
    }

    @Override
    public final Context getHostContext() {
        return context;
    }

    /**
     * Returns null, unlike ExoPlayerVideoPlayer, so callers must allow for there being no scope.
     */
    @Override
    public final kotlinx.coroutines.CoroutineScope getCoroutineScope() {
        return null;
    }

    /**
     * The PlayerActionInvoker given to the constructor is returned as the overlay function.
     */
    @Override
    public final kotlin.jvm.functions.Function0 getAdOverlay() {
        return this.playerTypeFactory;
    }

    @Override
    public final PlayerView getPlayerView() {
        return playerView;
    }
}
