/*
 * Runs one of thirty suspend bodies behind a single two-argument lambda type: kinds 0 to 28 each
 * have their own branch, and any other kind falls to the last branch, which create rebuilds as
 * kind 29. A caller invokes it with an argument and a continuation. invoke then builds a fresh
 * instance through create, which copies receiver and captured and, for some kinds, stores the
 * argument in receiver or, for kinds 22, 24 and 25, its integer value in label, and then runs
 * invokeSuspend with Unit. invokeSuspend treats label as the resume point: it sets label before a
 * suspending call and returns COROUTINE_SUSPENDED, and a later call with that label continues
 * after the call. The bodies range from single awaited calls to a loop that drains a channel, data
 * store reads and edits, list loading for fragments and progress reporting for players.
 */
package androidx.lifecycle

import android.content.Context
import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import result.ApiResult
import result.Failure
import result.Success
import callback.ResultHandler
import cast.CastItemClickListener
import cast.MapCastItems
import com.google.android.gms.internal.ads.ai2
import com.google.android.material.textfield.TextInputLayout
import content.ContentKind
import content.EpisodeTab
import content.ListingMode
import app.content.SortOrder
import databinding.FragmentCastBinding
import decoration.GridSpacingDecoration
import episodes.EpisodesViewModel
import inputs.TextInputHelper
import itemlist.ItemListAdapter
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import selsano.view.common.components.feature.DiscoverItemView
import selsano.view.common.components.feature.GuideView
import selsano.view.common.components.feature.ImageWithInfoView
import selsano.view.common.videoplayer.VideoPlayerController
import selsano.view.common.videoplayer.galvanix.ShortsPlayerController
import selsano.view.common.videoplayer.galvanix.ShortsPreviewController
import selsano.view.features.profile.presentation.news.NewsFragment
import selsano.view.features.profile.presentation.news.NewsViewModel
import selsano.view.features.seriesdetail.presentation.cast.CastFragment
import selsano.view.features.seriesdetail.presentation.cast.CastViewModel
import loader.PendingRequest
import loadstate.LoadError
import loadstate.LoadFailed
import loadstate.LoadSucceeded
import mapping.EpisodeMappings
import network.SafeApiCall
import news.NewsResponse
import newsitems.MapNewsItems
import newslist.NewsAdapter
import repository.EpisodeRepository
import series.EpisodeQuery
import series.SeriesCast

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 */
class w private constructor(
    @JvmField val kind: Int,
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    completion: kotlin.coroutines.Continuation<Any?>?
) : coroutine.impl.ArityLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Resume point for invokeSuspend: 0 on first entry, then 1 or 2 once a body has suspended at
     * its first or second call; any other value sends most bodies to their invalid-label path.
     * Kinds 22, 24 and 25 always return Unit without suspending, so create reuses this field to
     * carry the tick number their bodies report.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a kind-8 instance that keeps the block in receiver and the source in captured;
     * because of the cast, a block that is not an ArityLambda throws ClassCastException at
     * construction.
     */
    constructor(block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, source: d1.d_2, completion: kotlin.coroutines.Continuation<Any?>?) :
        this(8, block as coroutine.impl.ArityLambda, source, completion)

    /**
     * Leaves receiver null. create fills it with the call's input for kinds 1, 2, 7, 9, 14, 15 and
     * 23, while kinds 10 and 12 use it themselves to keep a value across a suspension.
     */
    constructor(captured: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) :
        this(kind, null, captured, completion)

    /**
     * Used where both the subject of a body and its captured value are known when the lambda is
     * built, such as a controller and its scope for the progress kinds.
     */
    constructor(receiver: Any?, captured: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) :
        this(kind, receiver, captured, completion)

    /**
     * Returns a new instance for every run, so each invocation has its own label and receiver and
     * never starts from a label left by an earlier run. The casts check the stored receiver and
     * captured values against the kind, so a mismatch fails here with ClassCastException.
     */
    override fun create(input: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        when (kind) {
            0 -> return w(receiver as y_2, captured as com.obsalio.b0_2, completion, 0)
            // Kind 1 binds the call's input as receiver; invokeSuspend later passes it as the
            // scope argument of the captured block.
            1 -> {
                val lambda = w(captured as kotlin.jvm.functions.Function2<Any?, Any?, Any?>, completion, 1)
                lambda.receiver = input
                return lambda
            }
            // Kind 2 keeps the input as receiver so that invokeSuspend can inspect that scope's
            // coroutine context before it calls the block.
            2 -> {
                val lambda = w(captured as kotlin.jvm.functions.Function1<Any?, Any?>, completion, 2)
                lambda.receiver = input
                return lambda
            }
            3 -> return w(receiver as androidx.room.m1_2, captured as kotlin.jvm.functions.Function0<Any?>, completion, 3)
            4 -> return w(receiver as ai2, captured as String, completion, 4)
            5 -> return w(receiver as com.google.firebase.sessions.s0_2, captured as String, completion, 5)
            6 -> return w(receiver as t3.g_2, captured as ArrayList<*>, completion, 6)
            // Kind 7 stores the input, later cast to d1.j_2, as the receiver that is handed to
            // l7.a0_2.d together with the captured list.
            7 -> {
                val lambda = w(captured as List<*>, completion, 7)
                lambda.receiver = input
                return lambda
            }
            // Kind 8 goes through the block constructor, which puts the block back in receiver and
            // the d1.d_2 source in captured.
            8 -> return w((receiver as coroutine.impl.ArityLambda) as kotlin.jvm.functions.Function2<Any?, Any?, Any?>, captured as d1.d_2, completion)
            // Kind 9 takes the input as the d1.l0_2 update that invokeSuspend hands to the
            // captured store.
            9 -> {
                val lambda = w(captured as d1.a0_2, completion, 9)
                lambda.receiver = input
                return lambda
            }
            // Kind 10 starts with a null receiver; its body stores the consumer there only while
            // it is suspended inside a receive.
            10 -> return w(captured as t3.g_2, completion, 10)
            11 -> return w(receiver as CastFragment, captured as SeriesCast, completion, 11)
            // Kind 12 also starts with a null receiver and moves the captured cache into it before
            // suspending, so the resumed step can read the cache back.
            12 -> return w(captured as hc.q_2, completion, 12)
            13 -> return w(receiver as PendingRequest, captured as ResultHandler, completion, 13)
            // Kind 14 stores the input producer, which invokeSuspend wraps as a collector for the
            // captured source.
            14 -> {
                val lambda = w(captured as qm.h_2, completion, 14)
                lambda.receiver = input
                return lambda
            }
            // Kind 15 stores the input without a cast as the item to emit, so any value, null
            // included, is passed through.
            15 -> {
                val lambda = w(captured as kotlinx.coroutines.flow.FlowCollector<Any?>, completion, 15)
                lambda.receiver = input
                return lambda
            }
            16 -> return w(receiver as i2.a_2, captured as Uri, completion, 16)
            17 -> return w(receiver as EpisodesViewModel, captured as EpisodeTab, completion, 17)
            18 -> return w(receiver as j2.a_2, captured as l2.b_2, completion, 18)
            19 -> return w(receiver as kotlinx.coroutines.flow.MutableStateFlow<Any?>, captured as DiscoverItemView, completion, 19)
            20 -> return w(receiver as kotlinx.coroutines.flow.MutableStateFlow<Any?>, captured as GuideView, completion, 20)
            // The input becomes the label instead of the receiver. For example, an input of 7
            // yields label 7, which the kind-22 body reads back as the tick. An input that is not
            // a Number fails the cast here.
            21 -> return w(receiver as kotlinx.coroutines.flow.MutableStateFlow<Any?>, captured as ImageWithInfoView, completion, 21)
            22 -> {
                val lambda = w(receiver as VideoPlayerController, captured as kotlinx.coroutines.CoroutineScope, completion, 22)
                lambda.label = (input as Number).toInt()
                return lambda
            }
            // Kind 23 stores the input as receiver; its body treats it as the scope handed to
            // every kind-22 tick lambda it builds.
            23 -> {
                val lambda = w(captured as VideoPlayerController, completion, 23)
                lambda.receiver = input
                return lambda
            }
            // Same tick-in-label handling as kind 22, for the shorts player controller.
            24 -> {
                val lambda = w(receiver as ShortsPlayerController, captured as kotlinx.coroutines.CoroutineScope, completion, 24)
                lambda.label = (input as Number).toInt()
                return lambda
            }
            // Same tick-in-label handling, for the shorts preview controller.
            25 -> {
                val lambda = w(receiver as ShortsPreviewController, captured as kotlinx.coroutines.CoroutineScope, completion, 25)
                lambda.label = (input as Number).toInt()
                return lambda
            }
            26 -> return w(receiver as AppCompatEditText, captured as TextInputLayout, completion, 26)
            27 -> return w(receiver as NewsFragment, captured as NewsResponse, completion, 27)
            // Kind 28 and the final branch share the ob.c_2 storage receiver. They differ in the
            // captured value: an edit transform here and an h1.f_2 key in the final branch.
            28 -> return w(receiver as ob.c_2, captured as kotlin.jvm.functions.Function1<Any?, Any?>, completion, 28)
            else -> return w(receiver as ob.c_2, captured as h1.f_2, completion, 29)
        }
    }

    /**
     * Each branch casts the second argument to a continuation, builds a fresh instance through
     * create and runs its body with Unit. The cast of the first argument checks what each kind
     * expects. The body's result, including COROUTINE_SUSPENDED, goes back to the caller, except
     * for kinds 22, 24 and 25.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            1 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            2 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            3 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            4 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            5 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            6 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            // Kind 7 expects a d1.j_2 rather than a coroutine scope as its first argument.
            7 -> return (create(p1 as d1.j_2, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            8 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            // Kind 9 expects the d1.l0_2 update as its first argument.
            9 -> return (create(p1 as d1.l0_2, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            10 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            11 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            12 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            13 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            // Kind 14 expects an fm.p_2 producer as its first argument.
            14 -> return (create(p1 as fm.p_2, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            // Kind 15 forwards the first argument uncast because it is the item to emit.
            15 -> return (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            16 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            17 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            18 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            19 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            20 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            21 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            // The first argument is narrowed to an Int and boxed again for create, which stores it
            // in label. A Long tick such as 3L therefore becomes 3. The body's own result is
            // discarded and Unit is returned, because these tick bodies do not suspend.
            22 -> {
                val tick = (p1 as Number).toInt()
                val continuation = p2 as kotlin.coroutines.Continuation<Any?>
                val lambda = create(Integer.valueOf(tick), continuation) as w
                val unit = Unit
                lambda.invokeSuspend(unit)
                return unit
            }
            23 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            24 -> {
                val tick = (p1 as Number).toInt()
                val continuation = p2 as kotlin.coroutines.Continuation<Any?>
                val lambda = create(Integer.valueOf(tick), continuation) as w
                val unit = Unit
                lambda.invokeSuspend(unit)
                return unit
            }
            25 -> {
                val tick = (p1 as Number).toInt()
                val continuation = p2 as kotlin.coroutines.Continuation<Any?>
                val lambda = create(Integer.valueOf(tick), continuation) as w
                val unit = Unit
                lambda.invokeSuspend(unit)
                return unit
            }
            26 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            27 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            28 -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
            else -> return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as w).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on kind. Each branch starts from the label set by create or by its own earlier
     * run, returns COROUTINE_SUSPENDED when a call it makes suspends, and otherwise returns its
     * result, which is Unit for most kinds.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Default result for bodies that finish without a value of their own; the invalid-label
        // paths of several kinds replace it with null.
        var returnValue: Any? = Unit
        // position and percent are filled only by kinds 24 and 25. value holds the result of kind
        // 28 and of the final branch, and stays null on their error paths.
        var position: Float? = null
        var percent: Int? = null
        var value: Any? = null
        when (kind) {
            // Kind 0 hands the lifecycle held in field a of the y_2 receiver, the STARTED state,
            // the captured block and this continuation to e1.j. label is set to 1 first, so that
            // if the call suspends, the later resume takes the step == 1 branch and finishes with
            // Unit instead of calling again.
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                // Label 1 means the call has already run. Any label other than 0 or 1 reaches the
                // message about resuming before invoke, and the body returns null.
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val lifecycle = (receiver as y_2).a
                    val block = captured as com.obsalio.b0_2
                    label = 1
                    if (e1.j(lifecycle, s_2.STARTED, block, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 1 calls the captured block with the receiver scope and this continuation. The
            // block's own return value is dropped: the body returns Unit, or COROUTINE_SUSPENDED
            // when the block suspends.
            1 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val scope = receiver as kotlinx.coroutines.CoroutineScope
                    val block = captured as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Unlike kind 1, kind 2 passes the block's own result through, and on resume it
            // returns the value it was resumed with.
            2 -> {
                var outcome: Any? = null
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                        outcome = result
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    u6.m_2.E(result)
                    // The block runs only when the receiver scope's context holds an element for
                    // the androidx.room.a1_2.b key. Without one, the message about a missing
                    // TransactionElement is passed to l2.h_2.q and the body returns null.
                    if ((receiver as kotlinx.coroutines.CoroutineScope).coroutineContext.s(androidx.room.a1_2.b) != null) {
                        val block = captured as kotlin.jvm.functions.Function1<Any?, Any?>
                        label = 1
                        val invoked = block.invoke(this)
                        outcome = if (invoked === suspended) suspended else invoked
                    } else {
                        l2.h_2.q("Expected a TransactionElement in the CoroutineContext but none was found.")
                    }
                }
                return outcome
            }
            // Kind 3 awaits androidx.room.m1_2.b on the receiver and calls onFinished once when
            // the body completes or throws. A return of COROUTINE_SUSPENDED skips it, so it runs
            // on the later resume instead. The invalid-label path returns null without calling it.
            3 -> {
                val onFinished = captured as kotlin.jvm.functions.Function0<Any?>
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                var received: Any? = null
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure raised on resume still runs onFinished before it propagates.
                    try {
                        u6.m_2.E(result)
                        received = result
                    } catch (e: Throwable) {
                        onFinished.invoke()
                        throw e
                    }
                } else {
                    u6.m_2.E(result)
                    try {
                        val tracker = receiver as androidx.room.m1_2
                        label = 1
                        received = androidx.room.m1_2.b(tracker, this)
                        if (received === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        onFinished.invoke()
                        throw e
                    }
                }
                // The received value must be a Set. A ClassCastException here also runs onFinished
                // before propagating, and the set itself is not returned.
                try {
                    received as Set<*>
                } catch (e: Throwable) {
                    onFinished.invoke()
                    throw e
                }
                onFinished.invoke()
                return returnValue
            }
            // Kind 4 calls u6.m_2.E before it checks the label, and any nonzero label simply
            // returns Unit, so unlike most kinds it has no invalid-label path. With label 0 it
            // awaits ai2.l with the receiver and the captured name.
            4 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                u6.m_2.E(result)
                if (step == 0) {
                    val client = receiver as ai2
                    val name = captured as String
                    label = 1
                    if (ai2.l(client, name, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 5 writes the captured session id through the data store taken from the s0_2
            // receiver. An IOException, whether thrown by the write or on resume, is logged and
            // swallowed, so the body still returns Unit; any other exception propagates.
            5 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                var failure: IOException? = null
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        u6.m_2.E(result)
                        return returnValue
                    } catch (e: IOException) {
                        failure = e
                    }
                } else {
                    u6.m_2.E(result)
                    try {
                        val store = com.google.firebase.sessions.s0_2.b(receiver as com.google.firebase.sessions.s0_2)
                        val sessionId = captured as String
                        // The update is built from the session id alone and wrapped in h1.c_2
                        // before store.a is called. label is set to 1 first, so a suspended write
                        // resumes into the step == 1 branch.
                        val update = x_2(sessionId, null, 1)
                        label = 1
                        if (store.a(h1.c_2(update, null, 1), this) === suspended) {
                            return suspended
                        }
                        return returnValue
                    } catch (e: IOException) {
                        failure = e
                    }
                }
                // Reached only after an IOException; the string form of the failure goes into the
                // warning.
                Log.w("FirebaseSessionsRepo", "Failed to update session Id: $failure")
                return returnValue
            }
            // Kind 6 first awaits a map of subscribers from fc.c_2.a. It then sends lifecycle
            // messages to the client's Messenger only when at least one subscriber returns true
            // from b(). An empty map, or one where no subscriber returns true, is logged at debug
            // level and nothing is sent.
            6 -> {
                val queued = captured as ArrayList<*>
                val client = receiver as t3.g_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val received: Any?
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    received = result
                } else {
                    u6.m_2.E(result)
                    val dependencies = fc.c_2.a
                    label = 1
                    received = dependencies.b(this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                val subscribers = received as Map<*, *>
                if (subscribers.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
                    )
                } else {
                    val collection = subscribers.values
                    if (!collection.isEmpty()) {
                        // The scan stops at the first subscriber whose b() returns true; for
                        // example, the values false, true, false stop the scan after the second.
                        val iterator = collection.iterator()
                        var anyEnabled = false
                        while (iterator.hasNext()) {
                            if ((iterator.next() as com.google.firebase.crashlytics.internal.common.k_2).b()) {
                                anyEnabled = true
                                break
                            }
                        }
                        if (anyEnabled) {
                            // Two messages are built from the queued list with t3.g_2.a, one with
                            // argument 2 and one with argument 1. The list goes through gl.j_2.K,
                            // and the result is ordered by the f1_2 comparator before sending.
                            val pending = gl.j_2.K(
                                listOf(*arrayOf(t3.g_2.a(client, queued, 2), t3.g_2.a(client, queued, 1)))
                            )
                            // For each message, a present Messenger receives it directly. On a
                            // RemoteException the failure is logged and the message goes to
                            // client.e, as does every message when client.c is null. One failed
                            // send does not stop the remaining messages.
                            for (message in pending.sortedWith(com.google.firebase.sessions.f1_2()) as List<Message>) {
                                if ((client.c as Messenger?) != null) {
                                    try {
                                        Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                        val messenger = client.c as Messenger?
                                        if (messenger != null) {
                                            messenger.send(message)
                                        }
                                        continue
                                    } catch (e: RemoteException) {
                                        Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                                        client.e(message)
                                        continue
                                    }
                                }
                                client.e(message)
                            }
                            return returnValue
                        }
                    }
                    Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
                }
                return returnValue
            }
            // Kind 7 awaits l7.a0_2.d with the captured list and the receiver, and returns Unit
            // once it completes.
            7 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val api = receiver as d1.j_2
                    val migrations = captured as List<*>
                    label = 1
                    if (l7.a0_2.d(migrations, api, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 8 calls the stored block with field b of the captured d1.d_2. It returns
            // whatever the block returns, or the value it is resumed with after a suspension.
            8 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                        outcome = result
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    u6.m_2.E(result)
                    val block = receiver as coroutine.impl.ArityLambda
                    val state = (captured as d1.d_2).b
                    label = 1
                    val invoked = (block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(state, this)
                    outcome = if (invoked === suspended) suspended else invoked
                }
                return outcome
            }
            // Kind 9 awaits d1.a0_2.c with the captured store and the receiver update, and returns
            // Unit.
            9 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val update = receiver as d1.l0_2
                    val store = captured as d1.a0_2
                    label = 1
                    if (d1.a0_2.c(store, update, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 10 drains the channel in actor.d and passes each element to the consumer in
            // actor.c, continuing while the AtomicInteger in actor.e.b stays above zero. Each
            // consumed element decrements the counter, and when it reaches 0 the body returns
            // Unit. Label 1 marks a suspension inside the receive; label 2 marks one inside the
            // consumer.
            10 -> {
                val actor = captured as t3.g_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        u6.m_2.E(result)
                    } else {
                        // Resuming from a receive: the resumed value is the element, so it goes
                        // straight to the consumer saved in receiver, and receiver is cleared
                        // before the call.
                        val consumer: kotlin.jvm.functions.Function2<Any?, Any?, Any?> = receiver as w
                        u6.m_2.E(result)
                        receiver = null
                        label = 2
                        if (consumer.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // After each consumer call the counter drops by one; for example, with no
                    // other changes, a count of 3 ends the body after three elements.
                    if (((actor.e as m3.h_2).b as AtomicInteger).decrementAndGet() == 0) {
                        return returnValue
                    }
                } else {
                    u6.m_2.E(result)
                    // On first entry the counter must already be positive. A zero or negative
                    // count takes the Check failed path and returns null without reading the
                    // channel.
                    if (((actor.e as m3.h_2).b as AtomicInteger).get() <= 0) {
                        l2.h_2.q("Check failed.")
                        return null
                    }
                }
                consume@ while (true) {
                    // Called with the context of the actor's scope at the top of each iteration,
                    // before the next element is requested.
                    dm.z_2.h((actor.b as kotlinx.coroutines.CoroutineScope).coroutineContext)
                    val consumer: kotlin.jvm.functions.Function2<Any?, Any?, Any?> = actor.c as w
                    val channel = actor.d as fm.e_2
                    // The consumer is parked in receiver with label 1, so a suspended receive can
                    // resume straight into the consumer call.
                    receiver = consumer
                    label = 1
                    // Receives the next message from the channel, suspending until one arrives.
                    val receivers = fm.e_2.c
                    val receiveSegment = fm.e_2.g
                    var segment = receiveSegment.get(channel) as fm.m_2
                    while (!channel.v()) {
                        // Each attempt claims a fresh index from the shared counter and splits it
                        // into a segment id and a cell. For example, with a segment size of 32,
                        // index 70 maps to segment 2, cell 6.
                        val index = receivers.getAndIncrement(channel)
                        val segmentSize = fm.g_2.b
                        val segmentId = index / segmentSize
                        val cell = (index % segmentSize).toInt()
                        val current: fm.m_2
                        // When the cached segment is not the one the index falls in, channel.o
                        // locates that segment. A null result drops this index, and the loop
                        // claims another.
                        if (segment.c != segmentId) {
                            current = channel.o(segmentId, segment) ?: continue
                        } else {
                            current = segment
                        }
                        // The first try passes no waiter. A result equal to fm.g_2.m is only
                        // accepted when a waiter was given, so here it ends in the unexpected path
                        // and a null return.
                        var received = channel.F(current, cell, index, null)
                        val suspendMarker = fm.g_2.m
                        if (received === suspendMarker) {
                            l2.h_2.q("unexpected")
                            return null
                        }
                        // fm.g_2.o sends the loop on to the next index, fm.g_2.n leads to a retry
                        // with a waiter, and any other result is the element itself.
                        val failed = fm.g_2.o
                        if (received !== failed) {
                            if (received === fm.g_2.n) {
                                // The waiter is built from this continuation through p6.j_2.p and
                                // dm.z_2.m, and the same cell is then tried again with it.
                                val waiter = dm.z_2.m(p6.j_2.p(this))
                                // The do-while(false) runs once, and every outcome breaks out to
                                // waiter.r(): a registration, a value handed over with waiter.c,
                                // or a failure delivered through resumeWith.
                                waiting@ do {
                                    try {
                                        var cellValue = channel.F(current, cell, index, waiter)
                                        // With a waiter present, fm.g_2.m leads to waiter.a, which
                                        // is given the segment and cell of this attempt.
                                        if (cellValue === suspendMarker) {
                                            waiter.a(current, cell)
                                        } else {
                                            if (cellValue === failed) {
                                                // When that cell fails, current.b() is called only
                                                // if the index is below channel.s(). The retry loop
                                                // then claims further indices with the same waiter.
                                                if (index < channel.s()) {
                                                    current.b()
                                                }
                                                var retrySegment = receiveSegment.get(channel) as fm.m_2
                                                while (true) {
                                                    // Once channel.v() is true, the waiter is resumed
                                                    // with fl.j_2 built from channel.q() instead of with
                                                    // a value.
                                                    if (channel.v()) {
                                                        val e = channel.q()
                                                        waiter.resumeWith(fl.j_2(e))
                                                        break@waiting
                                                    }
                                                    val retryIndex = receivers.getAndIncrement(channel)
                                                    val retrySegmentSize = fm.g_2.b
                                                    val retrySegmentId = retryIndex / retrySegmentSize
                                                    val retryCell = (retryIndex % retrySegmentSize).toInt()
                                                    val retryCurrent: fm.m_2
                                                    if (retrySegment.c != retrySegmentId) {
                                                        retryCurrent = channel.o(retrySegmentId, retrySegment) ?: continue
                                                    } else {
                                                        retryCurrent = retrySegment
                                                    }
                                                    cellValue = channel.F(retryCurrent, retryCell, retryIndex, waiter)
                                                    if (cellValue === fm.g_2.m) {
                                                        waiter.a(retryCurrent, retryCell)
                                                        break@waiting
                                                    }
                                                    if (cellValue === fm.g_2.o) {
                                                        if (retryIndex < channel.s()) {
                                                            retryCurrent.b()
                                                        }
                                                        retrySegment = retryCurrent
                                                        continue
                                                    }
                                                    // With a waiter present, a result of fm.g_2.n is not
                                                    // accepted, so it throws.
                                                    if (cellValue === fm.g_2.n) {
                                                        throw IllegalStateException("unexpected")
                                                    }
                                                    // A retry that yields an element calls b() on its
                                                    // segment and leaves the loop, so the element is
                                                    // handed to the waiter.
                                                    retryCurrent.b()
                                                    break
                                                }
                                            } else {
                                                current.b()
                                            }
                                            waiter.c(cellValue, null)
                                        }
                                    } catch (e: Throwable) {
                                        // Any throw inside the attempt calls waiter.z() before it
                                        // propagates.
                                        waiter.z()
                                        throw e
                                    }
                                } while (false)
                                // waiter.r() gives either the element or COROUTINE_SUSPENDED. In
                                // the second case the body returns with label 1 and the consumer
                                // in receiver.
                                received = waiter.r()
                            } else {
                                // An element taken without waiting calls b() on its segment before
                                // it is used.
                                current.b()
                            }
                            if (received === suspended) {
                                return suspended
                            }
                            // receiver is cleared before the consumer runs, so a suspension there
                            // keeps no reference to the consumer. Resuming with label 2 only
                            // decrements the counter and loops.
                            receiver = null
                            label = 2
                            if (consumer.invoke(received, this) === suspended) {
                                return suspended
                            }
                            if (((actor.e as m3.h_2).b as AtomicInteger).decrementAndGet() == 0) {
                                return returnValue
                            }
                            continue@consume
                        }
                        // A failed cell calls b() only when its index is below channel.s(). The
                        // loop then keeps this segment as the cached one and claims another index.
                        if (index < channel.s()) {
                            current.b()
                        }
                        segment = current
                    }
                    // Leaving the while means channel.v() became true. The exception from
                    // channel.q() is thrown, so the body ends by throwing instead of returning.
                    val e = channel.q()
                    im.t_2.a
                    throw e
                }
            }
            // Kind 11 maps the captured cast on Dispatchers.Default through dm.z_2.A and
            // MapCastItems, then fills the fragment's RecyclerView. A null or empty list, or a
            // null binding, leaves the view untouched.
            11 -> {
                val fragment = receiver as CastFragment
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val received: Any?
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    received = result
                } else {
                    u6.m_2.E(result)
                    val viewModel = fragment.viewModel.getValue() as CastViewModel
                    val cast = captured as SeriesCast
                    label = 1
                    received = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, MapCastItems(cast, null, 0), this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                val items = received as List<*>?
                if (items != null && !items.isEmpty()) {
                    // The list is copied before it reaches the adapter, so the adapter holds its
                    // own list.
                    val list = items.toList()
                    val binding = fragment.binding as FragmentCastBinding?
                    if (binding != null) {
                        val recyclerView = binding.recyclerView
                        GridLayoutManager.l
                        fragment.requireContext()
                        // The grid manager is built with 3, the spacing decoration with argument
                        // 1, and the adapter sends clicks to a CastItemClickListener bound to the
                        // fragment.
                        recyclerView.setLayoutManager(GridLayoutManager(3))
                        val context: Context = fragment.requireContext()
                        recyclerView.i(GridSpacingDecoration(context, 1))
                        val listener = CastItemClickListener(fragment, 1)
                        recyclerView.setAdapter(ItemListAdapter(list, listener, 1))
                    }
                }
                return returnValue
            }
            // Kind 12 reads a value from the cache's data flow through gm.f0_2.i and copies the
            // map from its a() into a LinkedHashMap. It then passes a new h1.b_2, built from the
            // copy and true, to hc.q_2.a. The copy keeps the received map's iteration order, and
            // later changes to the copy do not reach the received map.
            12 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val cache: hc.q_2
                val received: Any?
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the cache comes from receiver, where the first step stored it
                    // before suspending.
                    cache = receiver as hc.q_2
                    u6.m_2.E(result)
                    received = result
                } else {
                    u6.m_2.E(result)
                    cache = captured as hc.q_2
                    val data = cache.a.getData()
                    receiver = cache
                    label = 1
                    received = gm.f0_2.i(data, this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                val map = (received as h1.b_2).a()
                val copy = LinkedHashMap(map)
                hc.q_2.a(cache, h1.b_2(copy, true))
                return returnValue
            }
            // Kind 13 runs the request's call through SafeApiCall.execute with its loading state
            // and reports the outcome to the captured handler: LoadSucceeded with the data on
            // Success, and LoadFailed on Failure. Any other ApiResult reaches eb.t_2.b(), and the
            // body returns null.
            13 -> {
                val handler = captured as ResultHandler
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val received: Any?
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    received = result
                } else {
                    u6.m_2.E(result)
                    val request = receiver as PendingRequest
                    val call = request.call
                    val loadingState = request.loadingState
                    label = 1
                    received = SafeApiCall.execute(call, null, loadingState, true, this, 1)
                    if (received === suspended) {
                        return suspended
                    }
                }
                val apiResult = received as ApiResult
                if (apiResult is Success) {
                    val data = apiResult.data
                    handler.invoke(LoadSucceeded(data))
                    return returnValue
                }
                if (apiResult is Failure) {
                    // The failure's error is cast to LoadError; an error of another type throws
                    // ClassCastException before the handler is called.
                    val error = apiResult.error as LoadError
                    handler.invoke(LoadFailed(error))
                    return returnValue
                }
                eb.t_2.b()
                return null
            }
            // Kind 14 wraps the receiver producer in an m0_2 collector with variant 2, awaits
            // source.q with it and returns Unit when that call ends.
            14 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val producer = receiver as fm.p_2
                    val source = captured as qm.h_2
                    val collector = com.google.firebase.sessions.m0_2(producer, 2)
                    label = 1
                    if (source.q(collector, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 15 emits the stored item to the captured collector and returns Unit.
            15 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val item = receiver
                    val collector = captured as kotlinx.coroutines.flow.FlowCollector<Any?>
                    label = 1
                    if (collector.emit(item, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 16 awaits L on field a of the i2.a_2 receiver with the captured Uri.
            16 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val manager = (receiver as i2.a_2).a
                    val uri = captured as Uri
                    label = 1
                    if (manager.L(uri, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 17 builds an EpisodeQuery from the view model and the captured tab, and returns
            // the result of loadEpisodes on the episodes source, with the view model's UI events
            // passed along.
            17 -> {
                val tab = captured as EpisodeTab
                val viewModel = receiver as EpisodesViewModel
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                        outcome = result
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    u6.m_2.E(result)
                    val source = viewModel.episodesSource
                    val filter = EpisodeMappings.toEpisodeFilter(tab)
                    val info = viewModel.contentInfo
                    val contentId: String?
                    if (info != null) {
                        contentId = info.id
                    } else {
                        contentId = null
                    }
                    val id = if (contentId == null) "" else contentId
                    // PROGRAMS is chosen when r6.i_2.j accepts isProgram, which is null when
                    // contentInfo is null; otherwise SERIES is used. The listing mode is derived
                    // the same way from isLatest, which is read again from contentInfo.
                    val contentKind = if (r6.i_2.j(if (info != null) info.isProgram else null)) ContentKind.PROGRAMS
                    else ContentKind.SERIES
                    val latestInfo = viewModel.contentInfo
                    val mode = if (r6.i_2.j(if (latestInfo != null) latestInfo.isLatest else null)) ListingMode.LATEST
                    else ListingMode.ARCHIVE
                    // Only the CAST tab lists the oldest first; every other tab uses NEW_TO_OLD.
                    val order = if (tab == EpisodeTab.CAST) SortOrder.OLD_TO_NEW else SortOrder.NEW_TO_OLD
                    val seasonId = viewModel.seasonId
                    val query = EpisodeQuery(id, filter, contentKind, mode, order, 0, 0, seasonId, 224)
                    val events = viewModel.uiEvents
                    label = 1
                    val loaded = (source.b as EpisodeRepository).loadEpisodes(query, events, true, this)
                    outcome = if (loaded === suspended) suspended else loaded
                }
                return outcome
            }
            // Kind 18 awaits g on field a of the j2.a_2 receiver with the captured request, and
            // returns what it yields.
            18 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                        outcome = result
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    u6.m_2.E(result)
                    val manager = (receiver as j2.a_2).a
                    val request = captured as l2.b_2
                    label = 1
                    val fetched = manager.g(request, this)
                    outcome = if (fetched === suspended) suspended else fetched
                }
                return outcome
            }
            // Kind 19 collects the receiver state flow into the DiscoverItemView through an m0_2
            // collector with variant 3. No path returns normally: the body returns
            // COROUTINE_SUSPENDED or null, or throws i0_2 when collect returns or the body is
            // resumed.
            19 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val flow = receiver as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                    val view = captured as DiscoverItemView
                    val collector = com.google.firebase.sessions.m0_2(view, 3)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.i0_2()
            }
            // Same as kind 19, for a GuideView with collector variant 4.
            20 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val flow = receiver as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                    val view = captured as GuideView
                    val collector = com.google.firebase.sessions.m0_2(view, 4)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.i0_2()
            }
            // Same as kind 19, for an ImageWithInfoView with collector variant 5.
            21 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val flow = receiver as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                    val view = captured as ImageWithInfoView
                    val collector = com.google.firebase.sessions.m0_2(view, 5)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.i0_2()
            }
            // Kind 22 handles one progress tick for the video player. It reports whole seconds of
            // duration and position, then a percentage with the tick number taken from label, and
            // calls handlePlaybackEnded when the progress state has ended. It returns Unit without
            // suspending.
            22 -> {
                val tick = label
                u6.m_2.E(result)
                val controller = receiver as VideoPlayerController
                val player = controller.player
                var playedMillis = 0L
                val duration: Long
                if (player != null) {
                    var positiveDuration: Long? = player.d0()
                    // A duration that is not positive is treated as 0; the !! requires d0() to
                    // have returned a value.
                    if (positiveDuration!! <= 0L) {
                        positiveDuration = null
                    }
                    if (positiveDuration != null) {
                        duration = positiveDuration
                    } else {
                        duration = 0L
                    }
                } else {
                    duration = 0L
                }
                val currentPlayer = controller.player
                if (currentPlayer != null) {
                    playedMillis = currentPlayer.Y()
                }
                // The position is capped at the duration, so with a duration of 0 the reported
                // position is also 0.
                val clamped = if (playedMillis > duration) duration else playedMillis
                val millisPerSecond = 1000L
                // Whole seconds come from integer division: 125400 ms and 61999 ms are reported as
                // 125 and 61.
                val durationSeconds = (duration / millisPerSecond).toInt()
                val positionSeconds = (clamped / millisPerSecond).toInt()
                val listener = controller.progressListener
                if (listener != null) {
                    listener.onProgress(durationSeconds, positionSeconds)
                }
                val percentListener = controller.progressListener
                if (percentListener != null) {
                    val totalPlayer = controller.player
                    val playedPercent: Int?
                    if (totalPlayer != null) {
                        // The percentage uses the duration narrowed to Int. A total that is 0 or
                        // negative after narrowing gives null instead of a division by zero, and a
                        // duration beyond the Int range can wrap to such a value.
                        val total = totalPlayer.d0().toInt()
                        var positiveTotal: Int? = total
                        if (total <= 0) {
                            positiveTotal = null
                        }
                        if (positiveTotal != null) {
                            val totalValue = positiveTotal.toInt()
                            val playing = controller.player
                            // The product is divided by the total and truncated: a played value of
                            // 30000 against a total of 120000 gives 3000000 / 120000 = 25.
                            playedPercent = (androidx.room.p0_2.l(if (playing != null) playing.Y().toFloat() else null)
                                    * 100 / totalValue).toInt()
                        } else {
                            playedPercent = null
                        }
                    } else {
                        playedPercent = null
                    }
                    percentListener.onProgressPercent(tick, androidx.room.p0_2.m(playedPercent))
                }
                // The ended check runs after both reports on each tick, so the final tick is
                // reported before handlePlaybackEnded runs.
                if (controller.progressState().isEnded()) {
                    controller.handlePlaybackEnded()
                }
                dm.z_2.h((captured as kotlinx.coroutines.CoroutineScope).coroutineContext)
                return returnValue
            }
            // Kind 23 feeds the controller's progressTicks through gm.f0_2.g to a kind-22 lambda
            // bound to the controller and the receiver scope. receiver is cleared before the call
            // suspends.
            23 -> {
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val controller = captured as VideoPlayerController
                    val ticks = controller.progressTicks
                    // The tick lambda is built without a completion. Each tick goes through its
                    // invoke, which creates a fresh instance with that tick in label.
                    val onTick = w(controller, scope, null, 22)
                    receiver = null
                    label = 1
                    if (gm.f0_2.g(ticks, onTick, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 24 reports only a percentage for the shorts player and calls
            // handlePlaybackEnded when progressState has ended. percent stays null when there is
            // no player or the narrowed total is not positive, and that null is passed through
            // p0_2.m.
            24 -> {
                val tick = label
                u6.m_2.E(result)
                val controller = receiver as ShortsPlayerController
                val listener = controller.progressListener
                if (listener != null) {
                    val player = controller.player
                    if (player != null) {
                        val total = player.d0().toInt()
                        var positiveTotal: Int? = total
                        if (total <= 0) {
                            positiveTotal = null
                        }
                        if (positiveTotal != null) {
                            val totalValue = positiveTotal.toInt()
                            val playing = controller.player
                            if (playing != null) {
                                // The position comes from a second read of player. If that read is
                                // null, position stays null when it is passed to p0_2.l.
                                position = playing.Y().toFloat()
                                value = position
                            }
                            percent = (androidx.room.p0_2.l(position) * 100 / totalValue).toInt()
                            value = percent
                        }
                    }
                    listener.onProgressPercent(tick, androidx.room.p0_2.m(percent))
                }
                if (controller.progressState.isEnded()) {
                    controller.handlePlaybackEnded()
                }
                dm.z_2.h((captured as kotlinx.coroutines.CoroutineScope).coroutineContext)
                return returnValue
            }
            // Same percentage report as kind 24, for the preview controller, without a
            // playback-end check.
            25 -> {
                val tick = label
                u6.m_2.E(result)
                val controller = receiver as ShortsPreviewController
                val listener = controller.progressListener
                if (listener != null) {
                    val player = controller.player
                    if (player != null) {
                        val total = player.d0().toInt()
                        var positiveTotal: Int? = total
                        if (total <= 0) {
                            positiveTotal = null
                        }
                        if (positiveTotal != null) {
                            val totalValue = positiveTotal.toInt()
                            val playing = controller.player
                            if (playing != null) {
                                position = playing.Y().toFloat()
                                value = position
                            }
                            percent = (androidx.room.p0_2.l(position) * 100 / totalValue).toInt()
                            value = percent
                        }
                    }
                    listener.onProgressPercent(tick, androidx.room.p0_2.m(percent))
                }
                dm.z_2.h((captured as kotlinx.coroutines.CoroutineScope).coroutineContext)
                return returnValue
            }
            // Kind 26 awaits TextInputHelper.refreshError for the edit text and its layout,
            // passing whether the field has focus at that moment, and returns Unit.
            26 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        u6.m_2.E(result)
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    u6.m_2.E(result)
                    val text = receiver as AppCompatEditText
                    val layout = captured as TextInputLayout
                    label = 1
                    if (TextInputHelper.refreshError(text, layout, text.hasFocus(), this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Kind 27 maps the captured news response on Dispatchers.Default through MapNewsItems
            // and submits the resulting list to the fragment's NewsAdapter. The adapter is updated
            // only after the mapping finishes, on resume when the mapping suspended.
            27 -> {
                val fragment = receiver as NewsFragment
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val received: Any?
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    received = result
                } else {
                    u6.m_2.E(result)
                    val viewModel = fragment.viewModel.getValue() as NewsViewModel
                    val news = captured as NewsResponse
                    label = 1
                    received = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, MapNewsItems(news, null, 0), this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val list = received as List<Nothing>
                (fragment.adapter.getValue() as NewsAdapter).submitList(list)
                return returnValue
            }
            // Kind 28 edits the store under the storage's editing flag and returns the h1.b_2
            // produced by store.a. The flag is set before the edit and reset to false when the
            // edit completes or throws. It stays set while the body is suspended, and the
            // invalid-label path returns null without resetting it.
            28 -> {
                val storage = receiver as ob.c_2
                val editing = storage.b
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                var received: Any? = null
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return value
                    }
                    try {
                        u6.m_2.E(result)
                        received = result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    u6.m_2.E(result)
                    val current = editing.get()
                    val inEdit: Boolean = true
                    // A nested edit finds the flag already true, passes the deadlock message to
                    // l2.h_2.q and returns null without touching the store.
                    if (current == inEdit) {
                        l2.h_2.q("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return value
                    }
                    editing.set(inEdit)
                    try {
                        val store = storage.c
                        val transform = captured as kotlin.jvm.functions.Function1<Any?, Any?>
                        // The captured transform is wrapped in ob.b_2 and then h1.c_2 before
                        // store.a runs it, with label 1 set so a suspended call resumes into the
                        // step == 1 branch.
                        val edit = ob.b_2(transform, null)
                        label = 1
                        received = store.a(h1.c_2(edit, null, 1), this)
                        if (received === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // A result that is not an h1.b_2 throws here, and the flag is still cleared first.
                try {
                    value = received as h1.b_2
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return value
            }
            else -> {
                // The final branch reads the captured key from the preferences obtained through
                // gm.f0_2.k on the storage's data. A null preferences object, or a null value for
                // the key, yields -1L.
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val step = label
                val received: Any?
                if (step != 0) {
                    if (step != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return value
                    }
                    u6.m_2.E(result)
                    // On resume, the preferences come from the resumed value.
                    received = result
                } else {
                    u6.m_2.E(result)
                    val data = (receiver as ob.c_2).c.getData()
                    label = 1
                    received = gm.f0_2.k(data, this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                val preferences = received as h1.b_2?
                if (preferences != null) {
                    value = preferences.c(captured as h1.f_2)
                    if (value != null) {
                        return value
                    }
                }
                value = -1L
                return value
            }
        }
    }
}
