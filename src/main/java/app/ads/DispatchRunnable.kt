/*
 * Bundles one callback into a Runnable: the kind code picks a branch of run, which casts the three
 * stored slots to the types that branch expects and calls into them. This lets one class carry
 * many unrelated callbacks instead of a class per callback. The generic constructor takes the
 * slots and the kind directly. The three-argument constructor fixes kind 14, whose branch moves an
 * ad's verifications through Pending, Started, Completed or Failed, creating and starting an ad
 * session for each pending one before it forwards the tracking event.
 */
package app.ads

import adsession.AdSession
import adsession.CreativeType
import adsession.ImpressionOwner
import adsession.RenderPhase
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.d2_2
import androidx.fragment.app.p2_2
import androidx.fragment.app.p_2
import app.analytics.TypedHolder
import app.ml.TensorOps
import app.navigation.ViewModelLazy
import player.PlayerHolder
import app.repository.MultiSourceRepository
import app.videoplayer.ContentSource
import com.google.android.exoplayer2.audio.z_2
import com.google.android.exoplayer2.drm.w
import com.google.android.exoplayer2.drm.x_2
import com.google.android.exoplayer2.source.d0_2
import com.google.android.exoplayer2.source.o0_2
import com.google.android.exoplayer2.source.p0_2
import com.google.android.exoplayer2.source.rtsp.i0_2
import com.google.android.exoplayer2.video.b0_2
import com.google.android.exoplayer2.y0_2
import com.google.firebase.messaging.u_2
import com.iab.omid.library.melrino.adsession.media.Position
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPlacement
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.TTAppEventLogger
import emoji.EmojiInitTask
import emoji.FontMetadataLoader
import emoji.LoadCallback
import fonts.FontConfigFactory
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import selsano.view.common.components.feature.DiscoverItemView
import selsano.view.common.components.feature.Follow
import kotlin.jvm.internal.t_2
import media.FormatChangeInfo
import network.ApiResponse
import network.ResponseCallback
import network.ServiceCall
import omid.BaseCoroutineState
import omid.RequestState
import org.json.JSONObject
import startup.AppInitializer
import contextfix.ContextUtils

// ── DISPATCH CALLBACK RUNNABLE ─────────────────────────────────────
// Runs one of several posted callbacks, chosen by kind.
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run. Values 0 through 17 each have their own branch, and any other
     * value falls to the last branch, which treats the slots as a failed call.
     */
    val kind: Int
    /**
     * The slots are untyped and each branch casts them itself, so a slot of the wrong type only
     * fails, with ClassCastException, when run executes and not when the runnable is built.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    
    constructor(provider: BaseCoroutineState, session: WebViewStartExtras, event: TrackingEvent) {
        // The event goes into second and the session into third, which matches how branch 14 casts
        // them, even though the parameters arrive in the other order.
        this.kind = 14
        this.first = provider
        this.third = session
        this.second = event
    }
    
    /**
     * The caller must pair kind with slots of the types that branch casts. For kind 0, for
     * example, first is an AdVerification, second a TrackingEvent and third a WebViewStartExtras.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
    
    override fun run() {
        when (kind) {
            0 -> {
                (first as AdVerification).trackEvent(second as TrackingEvent, third as WebViewStartExtras)
            }
            // Ends the view's transition on its parent first, then hands the hook to c.a.c, so the
            // parent has finished the transition by the time the hook is processed.
            1 -> {
                val viewGroup = first as ViewGroup
                val view = second as View
                val completionHook = third as androidx.fragment.app.e_2
                viewGroup.endViewTransition(view)
                completionHook.c.a.c(completionHook)
            }
            // Chooses whose enter-transition callback to read from host.o: the destination
            // fragment's when o is true, the source fragment's otherwise.
            2 -> {
                val from = first as p2_2
                val to = second as p2_2
                val host = third as p_2
                val fromFragment = from.c
                val toFragment = to.c
                val isPop = host.o
                val sharedElements = d2_2.a
                if (isPop) {
                    toFragment.getEnterTransitionCallback()
                } else {
                    fromFragment.getEnterTransitionCallback()
                }
            }
            // Forwards the manifest and format-change pair to chunkSource.b through f. Branch 8
            // does the same through b0_2 but calls v.
            3 -> {
                val chunkSource = first as z_2
                val manifest = second as y0_2
                val chunk = third as FormatChangeInfo
                val cursor = chunkSource.b
                cursor.f(manifest, chunk)
            }
            // The listener is only cast at the call, which passes mediaCallback's a and b fields
            // along with the error to l.
            4 -> {
                val mediaCallback = first as w
                val listener = second
                val error = third as Exception
                (listener as x_2).l(mediaCallback.a, mediaCallback.b, error)
            }
            // Same shape as branch 4: manifest.a and manifest.b plus the error go to the
            // listener's g method.
            5 -> {
                val manifest = first as o0_2
                val listener = second
                val error = third as d0_2
                (listener as p0_2).g(manifest.a, manifest.b, error)
            }
            6 -> {
                com.google.android.exoplayer2.source.rtsp.g_2.a(
                    first as com.google.android.exoplayer2.source.rtsp.g_2,
                    second as String,
                    third as com.google.android.exoplayer2.source.rtsp.e_2
                )
            }
            7 -> {
                val converter = first as i0_2
                val packet = second as ByteArray
                try {
                    converter.a.write(packet)
                } catch (ignored: Exception) {
                }
            }
            8 -> {
                val chunkSource = first as b0_2
                val manifest = second as y0_2
                val chunk = third as FormatChangeInfo
                val cursor = chunkSource.b
                cursor.v(manifest, chunk)
            }
            // The finally block completes the task with null even if handleIntent throws, so
            // anything waiting on the task is released either way. The exception itself still
            // propagates out of run.
            9 -> {
                val service = first as com.google.firebase.messaging.g_2
                val intent = second as Intent
                val task = third as com.google.android.gms.tasks.k_2
                try {
                    service.handleIntent(intent)
                } finally {
                    task.b(null)
                }
            }
            10 -> {
                Balloon.n(first as Balloon, second as View, third as ImageView)
            }
            11 -> {
                Balloon.c(first as Balloon, second as View, third as BalloonPlacement)
            }
            12 -> {
                TTAppEventLogger.a(first as TTAppEventLogger, second as AtomicBoolean, third as TikTokBusinessSdk.TTInitCallback)
            }
            // The first slot is a String and the other two are JSON objects, all passed straight
            // to the static helper f.
            13 -> {
                TTAppEventLogger.f(first as String, second as JSONObject, third as JSONObject)
            }
            14 -> {
                // Finishes the previous ad's sessions, starts pending OM SDK sessions for the new ad
                // and reports the event to each of its verifications.
                val provider = first as BaseCoroutineState
                // next is the extras of the ad now current, and current is the event to report to
                // its verifications.
                val next = third as WebViewStartExtras
                val current = second as TrackingEvent
                // Nothing in this branch runs unless the OM SDK state is valid. The same flag is
                // checked again inside each session setup and throws there if it has become false.
                val state = AppInitializer.state
                if (state.valid) {
                    val active = provider.adMediaEvents
                    // A new ad is recognised by id: absent stored extras, or a different id, count
                    // as a change. Repeated events for the same id leave the existing sessions
                    // running.
                    if (active == null || active.id != next.id) {
                        if (active != null) {
                            val finished = active.adVerifications
                            if (finished != null) {
                                for (verification in finished) {
                                    // Only verifications that actually hold a session receive
                                    // OMSDK_SESSION_FINISHED, and they receive it with the new
                                    // ad's extras.
                                    if (verification.adSession != null) {
                                        verification.trackEvent(TrackingEvent.OMSDK_SESSION_FINISHED, next)
                                    }
                                }
                            }
                        }
                        provider.adMediaEvents = next
                    }

                    val verifications = next.adVerifications
                    if (verifications != null) {
                        for (verification in verifications) {
                            // A verification that entered this pass as Failed is skipped and gets
                            // no event. Started or Completed ones skip setup and only receive the
                            // event.
                            if (verification.state == RequestState.Failed) {
                                continue
                            }
                            if (verification.state == RequestState.Pending) {
                                // Setting Started before setup keeps a later run for the same ad
                                // from setting it up again. The attach check below also requires
                                // this state.
                                verification.state = RequestState.Started
                                try {
                                    val adSessionContext =
                                        provider.createSessionContext(verification)
                                    val creativeType = CreativeType.VIDEO
                                    val implementationType = RenderPhase.BEGIN_TO_RENDER
                                    val ownerType = ImpressionOwner.NATIVE
                                    // The same ImpressionOwner value fills both of the last two
                                    // arguments of u_2.g.
                                    val description =
                                        u_2.g(
                                            creativeType,
                                            implementationType,
                                            ownerType,
                                            ownerType
                                        )

                                    if (!state.valid) {
                                        throw IllegalStateException("Method called before OM SDK activation")
                                    }

                                    ContextUtils.checkNotNull(
                                        adSessionContext,
                                        "AdSessionContext is null"
                                    )

                                    val session = AdSession(description, adSessionContext)

                                    val sessionHolder = ViewModelLazy()
                                    sessionHolder.adSession = session
                                    // The holder keeps the session only if the verification has
                                    // none yet and is still Started. Otherwise its session is
                                    // cleared, which sends the verification to Failed below.
                                    if (verification.adSession == null && verification.state == RequestState.Started) {
                                        verification.adSession = sessionHolder
                                    } else {
                                        sessionHolder.adSession = null
                                    }

                                    if (sessionHolder.adSession != null && verification.state == RequestState.Started) {
                                        // If the holder already has both analytics and a content
                                        // source, setup is skipped and the state stays Started
                                        // rather than Completed.
                                        if (sessionHolder.analytics == null || sessionHolder.contentSource == null) {
                                            val adEvents = sessionHolder.adSession as AdSession
                                            // A session's events accept a single TypedHolder. A
                                            // second attach throws, and the catch below marks the
                                            // verification Failed.
                                            if (adEvents.events.typedHolder != null) {
                                                throw IllegalStateException("AdEvents already exists for AdSession")
                                            }

                                            ContextUtils.attach(adEvents)

                                            val analytics = TypedHolder(adEvents, 7)
                                            adEvents.events.typedHolder = analytics
                                            sessionHolder.analytics = analytics
                                            sessionHolder.contentSource =
                                                ContentSource.create(sessionHolder.adSession as AdSession)

                                            // Player and view both come from
                                            // provider.adView.playerHolder. The view is registered
                                            // as the ad view and obstructions are added before
                                            // start, and the loaded event is published only after
                                            // start.
                                            sessionHolder.player =
                                                (provider.adView.playerHolder as PlayerHolder).player as com.melrino.fenbenix.exo.player.b_2
                                            sessionHolder.view = (provider.adView.playerHolder as PlayerHolder).view as View
                                            (sessionHolder.adSession as AdSession).registerAdView(sessionHolder.view as View)

                                            provider.addFriendlyObstructions(sessionHolder)

                                            (sessionHolder.adSession as AdSession).start()
                                            val position = Position.MIDROLL
                                            ContextUtils.checkNotNull(position, "Position is null")
                                            (sessionHolder.analytics as TypedHolder).publishLoadedEvent(
                                                TypedHolder(
                                                    position,
                                                    6
                                                )
                                            )

                                            verification.state = RequestState.Completed
                                        }
                                    } else {
                                        verification.state = RequestState.Failed
                                    }
                                } catch (e: Exception) {
                                    // Any exception in setup, including the activation and null
                                    // checks, is printed and marks the verification Failed instead
                                    // of leaving this branch.
                                    e.printStackTrace()
                                    verification.state = RequestState.Failed
                                }
                            }

                            // Reached for every verification not Failed on entry, including one
                            // whose setup failed earlier in this same pass, so it still receives
                            // the current event.
                            verification.trackEvent(current, next)
                        }
                    }
                }
            }
            15 -> {
                val initState = first as EmojiInitTask
                val config = second as TensorOps
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config is turned into a RuntimeException so that it takes the same
                    // error path as a loader failure.
                    val emojiCompatConfig = FontConfigFactory.create(initState.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val emojiCompat = emojiCompatConfig.metadataLoader as FontMetadataLoader
                    // The executor is stored under the loader's own lock before load is called, so
                    // the loader sees it when loading starts.
                    synchronized(emojiCompat.lock) {
                        emojiCompat.executor = executor
                    }
                    emojiCompatConfig.metadataLoader.load(LoadCallback(config, executor))
                } catch (e: Throwable) {
                    // On any failure the error is reported to config and the executor is shut down
                    // here, so the caller must not reuse that executor afterwards.
                    config.onError(e)
                    executor.shutdown()
                }
            }
            16 -> {
                val flag = first as t_2
                val itemView = second as DiscoverItemView
                val follow = third as Follow
                val defaultIconState = DiscoverItemView.DEFAULT_STYLE
                // The action icon is switched to the follow's plus-icon state only while flag.a is
                // false.
                if (!flag.a) {
                    itemView.updateActionState(follow.getPlusIconState())
                }
            }
            17 -> {
                val repository = first as MultiSourceRepository
                val callback = second as ResponseCallback
                val response = third as ApiResponse
                val call = repository.secondary as ServiceCall
                // Cancellation is checked at delivery time: a call cancelled after its response
                // arrived still reports failure with IOException "Canceled" instead of the
                // response.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            else -> {
                // Delivers the throwable in third as a failure of the repository's secondary call,
                // without the cancellation check that branch 17 makes.
                val repository = first as MultiSourceRepository
                val callback = second as ResponseCallback
                val t = third as Throwable
                callback.onFailure(repository.secondary as ServiceCall, t)
            }
        }
    }
}
