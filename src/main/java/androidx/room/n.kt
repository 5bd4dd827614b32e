/*
 * Implements many unrelated suspend lambdas in one class: the kind number in H picks one of 28
 * bodies in invokeSuspend, and create copies the captured values into a fresh instance of the same
 * kind. invoke is the entry point; it calls create with the lambda's first argument and the
 * caller's continuation, then starts the copy with Unit. Each body is a small state machine that
 * writes L before a call that may suspend and parks in M or N whatever it needs after resuming.
 * The bodies cover observed-table bookkeeping run in an immediate database transaction, a store's
 * update actor and read flow, config requests fanned out per entry, session lifecycle setup and
 * screen list loading.
 */
package androidx.room

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.util.Log
import android.view.InputEvent
import android.view.View
import com.obsalio.ObsalioInAppMessageBroadcast
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import selsano.view.common.components.feature.FeatureContent
import selsano.view.common.components.feature.FeatureMapper
import selsano.view.common.components.feature.FeatureSection
import selsano.view.features.discover.presentation.DiscoverMainFragment
import selsano.view.features.discover.presentation.LoadFilterContent
import selsano.view.features.discover.presentation.SearchContent
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.features.livestream.presentation.LiveStreamViewModel
import selsano.view.features.masterpage.presentation.MasterPageFragment
import selsano.view.utils.extensions.ModelExtensions
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

/**
 * Coroutine body shared by several suspend blocks; [H] selects which block runs,
 * [M], [N] and [Q] hold its captured values and [L] its resume point.
 */
class n : coroutine.impl.ArityLambda, kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Resume label. A fresh copy from create starts at 0, and a body moves it to 1, 2 or 3 just
     * before a call that may return COROUTINE_SUSPENDED, so the next invokeSuspend skips the steps
     * already done. A label a body does not expect reaches the l2.h_2.q call with the
     * resume-before-invoke message, and the body then returns null.
     */
    @JvmField
    var L: Int = 0

    /**
     * Body selector, fixed for the life of the instance. The store and deferred constructors fix
     * it to 8 and 22, and the others take it from kind. create passes the same value on, so a copy
     * runs the same body, except that any value outside 0 to 26 becomes 27 in the copy.
     */
    @JvmField
    val H: Int

    /**
     * Mutable because several bodies overwrite it during a run. Kinds 1 and 7 receive the lambda's
     * argument here from create. Kinds 1, 7 and 19 later store a value that must survive a
     * suspension here: the tracker state, the collector and the loaded items.
     */
    @JvmField
    var N: Any? = null

    /**
     * Captured once in a constructor and never reassigned, so it carries the same value into every
     * copy made by create; bodies that need a value across a suspension use M or N instead.
     */
    @JvmField
    val Q: Any?

    @JvmField
    var M: Any? = null

    /**
     * Kind 8 instance: the store goes into N and the transform into Q. M stays null until create
     * stores the lambda's argument there, and kind 8 reads that argument as the caller's
     * CoroutineScope.
     */
    constructor(dataStore: d1.a0_2<*>, transform: kotlin.jvm.functions.Function2<*, *, *>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        H = 8
        N = dataStore
        Q = transform
    }

    /**
     * Kind 22 instance: the deferred to complete goes into N and the block to run into Q. create
     * later places the lambda's argument in M, where the body reads it as the scope passed to the
     * block.
     */
    constructor(deferred: dm.p_2<*>, block: kotlin.jvm.functions.Function2<*, *, *>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        H = 22
        N = deferred
        Q = block
    }

    /**
     * Three-value form filling M, N and Q in that order. create uses it for kinds 2, 4, 5, 6, 9,
     * 14 to 18, 20, 23, 24 and 27, and kind 3 builds its kind-2 children with it.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
        H = kind
        M = first
        N = second
        Q = third
    }

    /**
     * Two-value form filling N and Q and leaving M null. create uses it for kinds 0, 3, 10 to 13,
     * 21, 25 and 26, and kinds 3 and 13 then receive the lambda's argument in M.
     */
    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
        H = kind
        N = first
        Q = second
    }

    /**
     * One-value form that keeps only Q. Kinds 1, 7 and 19 use it, and for kinds 1 and 7 create
     * then puts the lambda's argument into N.
     */
    constructor(value: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
        H = kind
        Q = value
    }

    /**
     * Builds a fresh copy with L at 0 from the captured values, so each invoke runs its own state
     * machine. The argument value is kept only by kinds 1 and 7 (in N) and by kinds 3, 8, 13 and
     * 22 (in M); other kinds drop it. For example, invoke(scope, cont) on a kind-3 instance yields
     * a copy holding the same N and Q, with scope in M.
     */
    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as kotlin.coroutines.Continuation<Any?>
        when (H) {
            0 -> return n(N, Q, continuation, 0)
            1 -> {
                val created = n(Q, continuation, 1)
                created.N = value
                return created
            }
            2 -> return n(M, N, Q, continuation, 2)
            3 -> {
                val created = n(N, Q, continuation, 3)
                created.M = value
                return created
            }
            4 -> return n(M, N, Q, continuation, 4)
            5 -> return n(M, N, Q, continuation, 5)
            6 -> return n(M, N, Q, continuation, 6)
            7 -> {
                val created = n(Q, continuation, 7)
                created.N = value
                return created
            }
            8 -> {
                val created = n(N as d1.a0_2<*>, Q as kotlin.jvm.functions.Function2<*, *, *>, continuation)
                created.M = value
                return created
            }
            9 -> return n(M, N, Q, continuation, 9)
            10 -> return n(N, Q, continuation, 10)
            11 -> return n(N, Q, continuation, 11)
            12 -> return n(N, Q, continuation, 12)
            13 -> {
                val created = n(N, Q, continuation, 13)
                created.M = value
                return created
            }
            14 -> return n(M, N, Q, continuation, 14)
            15 -> return n(M, N, Q, continuation, 15)
            16 -> return n(M, N, Q, continuation, 16)
            17 -> return n(M, N, Q, continuation, 17)
            18 -> return n(M, N, Q, continuation, 18)
            19 -> return n(Q, continuation, 19)
            20 -> return n(M, N, Q, continuation, 20)
            21 -> return n(N, Q, continuation, 21)
            22 -> {
                val created = n(N as dm.p_2<*>, Q as kotlin.jvm.functions.Function2<*, *, *>, continuation)
                created.M = value
                return created
            }
            23 -> return n(M, N, Q, continuation, 23)
            24 -> return n(M, N, Q, continuation, 24)
            25 -> return n(N, Q, continuation, 25)
            26 -> return n(N, Q, continuation, 26)
            else -> return n(M, N, Q, continuation, 27)
        }
    }

    /**
     * Entry point of the two-argument lambda. The first argument becomes the receiver via create,
     * and the second must be a Continuation or the cast throws ClassCastException. The copy starts
     * with Unit as its result, and whatever invokeSuspend returns, COROUTINE_SUSPENDED included,
     * goes back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as n).invokeSuspend(Unit)

    /**
     * Runs the block selected by [H]; [L] tells which suspension point it resumes from.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (H) {
            // Kind 0: Q is the tracker and N an array of names. The first run passes the names to
            // gl.i_2.G, keeps the result in M and emits it to tracker.h. Once the emit completes,
            // either at once or on resume at label 1, the body reads the observer map in
            // tracker.b.
            0 -> {
                val tracker = Q as q_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val tables: Set<*>
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    tables = M as Set<*>
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val names = N as Array<String>
                    tables = gl.i_2.G(*names)
                    val flow = tracker.h
                    // Stored before the emit so that a resume at label 1 can restore the same set
                    // from M.
                    M = tables
                    L = 1
                    if (flow.emit(tables, this) == suspended) {
                        return suspended
                    }
                }
                val observerMap = tracker.b
                val lock = observerMap.e
                // The observer values are copied into a list while lock e is held, and the lock is
                // released in finally. The loop below therefore walks a snapshot without holding
                // the lock, and a failing copy still unlocks.
                lock.lock()
                val observers: List<*>
                try {
                    observers = observerMap.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (observer in observers) {
                    (observer as w).a
                }
                return Unit
            }
            // Kind 1: N holds the connection passed in through create and Q the tracker. Unless
            // connection.a yields true, the body takes lock e of the tracker's state h, marks f
            // true and works out which indexes changed. It then runs the l1_2 block with those
            // operations in an IMMEDIATE transaction. Lock e stays held across that suspension and
            // is released, with f reset, when the body finishes or the transaction step fails.
            1 -> {
                val unit = Unit
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val lock: ReentrantLock
                val state: u_2
                // Label 2 means the transaction call suspended, and M and N were switched to the
                // lock and the state before it. A failure rethrown from the resumed call still
                // resets f and unlocks.
                if (label == 2) {
                    lock = M as ReentrantLock
                    state = N as u_2
                    try {
                        u6.m_2.E(result)
                    } catch (e: Throwable) {
                        state.f = false
                        lock.unlock()
                        throw e
                    }
                } else {
                    val connection: Transactor
                    val inTransaction: Any?
                    if (label != 0) {
                        if (label != 1) {
                            l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        connection = N as Transactor
                        u6.m_2.E(result)
                        inTransaction = result
                    } else {
                        u6.m_2.E(result)
                        connection = N as Transactor
                        N = connection
                        L = 1
                        inTransaction = connection.a(this)
                        if (inTransaction == suspended) {
                            return suspended
                        }
                    }
                    // When connection.a yields true, the body returns before taking any lock or
                    // touching the state.
                    if (inTransaction as Boolean) {
                        return unit
                    }
                    val tracker = Q as m1_2
                    state = tracker.h
                    lock = state.e
                    lock.lock()
                    var operations: Array<t_2>?
                    try {
                        // Set while lock e is held. The normal exit, and any failure after the
                        // operations are computed, reset it to false before unlocking.
                        state.f = true
                        val stateLock = state.a
                        // A second lock, state.a, guards the reads and writes of d, b and c below;
                        // it is released in finally whether or not the scan succeeds.
                        stateLock.lock()
                        try {
                            // Work is done only when d is set, and d is cleared here, so a run
                            // with no new change since the previous run yields null operations.
                            if (state.d) {
                                state.d = false
                                val size = state.b.size
                                operations = Array(size) { t_2.NO_OP }
                                var changed = false
                                for (i in 0 until size) {
                                    // An index counts as observed when its count in b is above
                                    // zero; comparing that with the flag in c gives the operation
                                    // and updates c. Example: b = [2, 0, 0] and c = [false, false,
                                    // true] give ADD, NO_OP, REMOVE and leave c as [true, false,
                                    // false].
                                    val observed = state.b[i] > 0L
                                    val triggers = state.c
                                    val operation: t_2
                                    if (observed != triggers[i]) {
                                        triggers[i] = observed
                                        operation = if (observed) t_2.ADD else t_2.REMOVE
                                        changed = true
                                    } else {
                                        operation = t_2.NO_OP
                                    }
                                    operations[i] = operation
                                }
                                // If no flag flipped, the whole array is dropped, so no
                                // transaction starts for a list of NO_OP entries.
                                if (!changed) {
                                    operations = null
                                }
                            } else {
                                operations = null
                            }
                        } finally {
                            stateLock.unlock()
                        }
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }
                    try {
                        if (operations != null && operations.isNotEmpty()) {
                            val mode = Transactor.SQLiteTransactionType.IMMEDIATE
                            val block = l1_2(operations, tracker, connection, null)
                            // The connection in N is no longer needed. N and M now hold the state
                            // and the lock, so the label-2 path can reset f and unlock after the
                            // transaction resumes.
                            N = state
                            M = lock
                            L = 2
                            if (connection.d(mode, block, this) == suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        state.f = false
                        lock.unlock()
                        throw e
                    }
                }
                // Reached after the transaction finishes, or at once when there was nothing to
                // apply.
                state.f = false
                lock.unlock()
                return unit
            }
            // Kind 2: one child request started by kind 3. M's delegate is the holder, N is the
            // entry supplying getConfigType and Q is the path. The result of md.a_2.e is returned
            // as is, so a COROUTINE_SUSPENDED from it suspends the body, and the later resume at
            // label 1 returns the real response.
            2 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val response: Any?
                if (label != 0) {
                    if (label == 1) {
                        u6.m_2.E(result)
                        response = result
                    } else {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    u6.m_2.E(result)
                    val holder = (M as v_2).delegate as m3.h_2
                    val request = qk.b_2((N as bl.b_2).getConfigType(), Q as String)
                    L = 1
                    response = md.a_2.e(holder, request, null, false, this, 6)
                }
                return response
            }
            // Kind 3: M is the scope from create, N the owner and Q the path. The body starts one
            // kind-2 child per entry of bl.b_2 through dm.z_2.d in that scope, collects the
            // children in entry order, then awaits the whole list with dm.z_2.e.
            3 -> {
                val scope = M as kotlinx.coroutines.CoroutineScope
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val responses: Any?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    responses = result
                } else {
                    u6.m_2.E(result)
                    val entries = bl.b_2.getEntries()
                    val owner = N as v_2
                    val path = Q as String
                    val requests = ArrayList<Any?>(gl.k_2.C(entries, 10))
                    val iterator = am.b_2(entries as gl.d_2, 1)
                    while (iterator.hasNext()) {
                        val key = iterator.next() as bl.b_2
                        requests.add(dm.z_2.d(scope, null, n(owner, key, path, null, 2), 3))
                    }
                    // The scope is needed only to start the children, so M is cleared before the
                    // wait.
                    M = null
                    L = 1
                    responses = dm.z_2.e(requests, this)
                    if (responses == suspended) {
                        return suspended
                    }
                }
                // Responses are paired with entries by position. zip stops at the shorter list, so
                // a count mismatch drops the tail. gl.t_2.T turns the pairs into the map that is
                // filtered below.
                val byKey = gl.t_2.T((responses as List<*>).zip(bl.b_2.getEntries())) as Map<*, *>
                val successes = LinkedHashMap<Any?, Any?>()
                for ((key, value) in byKey) {
                    if (value is oe.b_2) {
                        successes[key] = value
                    }
                }
                // For each kept pair, an id is taken from the data only when the data is a pk.d_2;
                // null data or any other type gives a null id. setId runs only when
                // com.bumptech.glide.c_2.u accepts that id.
                for ((key, value) in successes) {
                    val data = (value as oe.b_2).a
                    val page = if (data is pk.d_2) data else null
                    val id = page?.a?.a?.e
                    if (com.bumptech.glide.c_2.u(id)) {
                        (key as bl.b_2).setId(id)
                    }
                }
                return Unit
            }
            // Kind 4: M is the use case, N an optional id and Q the callback. A null id is sent as
            // an empty string. An oe.a_2 outcome reaches the callback wrapped in af.b_2, and an
            // oe.b_2 outcome wrapped in af.c_2. Any other outcome calls eb.t_2.b and returns null
            // without invoking the callback.
            4 -> {
                val callback = Q as yh.e_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    response = result
                } else {
                    u6.m_2.E(result)
                    val useCase = M as cf.a_2
                    val holder = useCase.a
                    val id = N as String?
                    val state = useCase.b
                    L = 1
                    response = (holder.b as n3.b_2).i(state, id ?: "", this, true)
                    if (response == suspended) {
                        return suspended
                    }
                }
                val outcome = response as oe.c_2
                if (outcome is oe.a_2) {
                    callback.invoke(af.b_2(outcome.a))
                } else {
                    if (outcome !is oe.b_2) {
                        eb.t_2.b()
                        return null
                    }
                    callback.invoke(af.c_2(outcome.a as af.f_2))
                }
                return Unit
            }
            // Kind 5: M is the sessions component, N a CoroutineContext and Q the service. The
            // body first loads the subscriber map (label 1) and stops with a debug log when the
            // map is empty or no subscriber's b() is true. Otherwise it waits on settings.b (label
            // 2) before deciding whether to bind.
            5 -> {
                val component = M as com.google.firebase.sessions.s_2
                val settings = component.b
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label == 2) {
                    u6.m_2.E(result)
                } else {
                    val subscribers: Any?
                    if (label != 0) {
                        if (label != 1) {
                            l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        u6.m_2.E(result)
                        subscribers = result
                    } else {
                        u6.m_2.E(result)
                        val registry = fc.c_2.a
                        L = 1
                        subscribers = registry.b(this)
                        if (subscribers == suspended) {
                            return suspended
                        }
                    }
                    val values = (subscribers as Map<*, *>).values
                    if (values.isEmpty()) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    // Go on only if some subscriber has data collection enabled.
                    val iterator = values.iterator()
                    // Stops at the first subscriber whose b() is true; if the iterator runs out
                    // first, the body logs the same message as in the empty case and returns.
                    do {
                        if (!iterator.hasNext()) {
                            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                            return Unit
                        }
                    } while (!(iterator.next() as com.google.firebase.crashlytics.internal.common.k_2).b())
                    L = 2
                    if (settings.b(this) == suspended) {
                        return suspended
                    }
                }
                val localEnabled = settings.a.a()
                // The first non-null answer wins: settings.a, then settings.b, then true. Example:
                // a null and b false gives disabled, while both null gives enabled.
                val enabled = localEnabled ?: (settings.b.a() ?: true)
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val context = N as kotlin.coroutines.CoroutineContext
                    val lifecycleClient = t3.g_2(context)
                    val service = Q as com.google.firebase.sessions.i1_2
                    // Binds the service with a Messenger built on c7.k0_2(context) and the
                    // client's e, then publishes the client in k1_2.c. If the flag k1_2.b was set,
                    // it is cleared and the client receives f(1) once.
                    service.a(Messenger(c7.k0_2(context)), lifecycleClient.e as p_2)
                    com.google.firebase.sessions.k1_2.c = lifecycleClient
                    if (com.google.firebase.sessions.k1_2.b) {
                        com.google.firebase.sessions.k1_2.b = false
                        lifecycleClient.f(1)
                    }
                    val app = component.a
                    val listener = com.google.firebase.messaging.n(3)
                    // app.a() runs before the listener is added to app.j.
                    app.a()
                    app.j.add(listener)
                }
                return Unit
            }
            // Kind 6: M is an optional context, N an optional intent and Q the broadcast object.
            // executePush runs only when both are non-null; otherwise the body returns Unit at
            // once without suspending.
            6 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val context = M as Context?
                    if (context != null) {
                        val intent = N as Intent?
                        if (intent != null) {
                            val broadcast = Q as ObsalioInAppMessageBroadcast
                            L = 1
                            if (broadcast.executePush(context, intent, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return Unit
            }
            // Kind 7: Q is the store and N the collector from create. The body first reads the
            // current state by running d1.m_2 on the context of store.c (label 1). It then emits
            // the data of a d1.d_2 state (label 2) and finally collects the chain built below into
            // the same collector (label 3).
            7 -> {
                val unit = Unit
                val store = Q as d1.a0_2<*>
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val state: d1.t0_2<*>
                val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
                when (label) {
                    0, 1 -> {
                        val current: Any?
                        if (label == 1) {
                            collector = N as kotlinx.coroutines.flow.FlowCollector<Any?>
                            u6.m_2.E(result)
                            current = result
                        } else {
                            u6.m_2.E(result)
                            collector = N as kotlinx.coroutines.flow.FlowCollector<Any?>
                            N = collector
                            L = 1
                            // The read runs on the context of store.c rather than the caller's; on
                            // the label-1 path the resumed result stands in for this value.
                            current = dm.z_2.A(store.c.coroutineContext, d1.m_2(store, null, 2), this)
                            if (current == suspended) {
                                return suspended
                            }
                        }
                        state = current as d1.t0_2<*>
                        if (state is d1.d_2<*>) {
                            val data = state.b
                            // Collector and state are stored before the emit so the label-2 resume
                            // can rebuild both from N and M.
                            N = collector
                            M = state
                            L = 2
                            if (collector.emit(data, this) == suspended) {
                                return suspended
                            }
                        } else {
                            // A d1.u0_2 state ends in the l2.h_2.q call and null. A d1.m0_2 state
                            // rethrows its b, and a d1.k0_2 state ends the body with no emit. Any
                            // other state type goes on to the update chain without a first emit.
                            if (state is d1.u0_2) {
                                l2.h_2.q("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            if (state is d1.m0_2<*>) {
                                throw state.b
                            }
                            if (state is d1.k0_2<*>) {
                                return unit
                            }
                        }
                    }
                    2 -> {
                        state = M as d1.d_2<*>
                        collector = N as kotlinx.coroutines.flow.FlowCollector<Any?>
                        u6.m_2.E(result)
                    }
                    3 -> {
                        u6.m_2.E(result)
                        return unit
                    }
                    else -> {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Emit the later updates of the store after the state already sent.
                val updates = store.h.b as kotlinx.coroutines.flow.MutableStateFlow<*>
                // The chain starts from store.h.b taken as a MutableStateFlow and passes through
                // the d1.m_2, d1.n and androidx.lifecycle.x_2 blocks, the last one built from the
                // state already handled. It ends in gm.g_2 with the d1.o_2 block built from the
                // store.
                val readBlock = d1.m_2(store, null, 0)
                val mapped = com.google.android.gms.auth.api.signin.internal.m_2(22, readBlock, updates)
                val dropBlock = d1.n(2, null, 0)
                val filtered = we.p0_2(19, mapped, dropBlock)
                val startBlock = androidx.lifecycle.x_2(state, null, 2)
                val withStart = com.google.android.gms.auth.api.signin.internal.m_2(23, filtered, startBlock)
                val flow = v_2(withStart, 4)
                val completionBlock = d1.o_2(store, null)
                val guarded = gm.g_2(flow, completionBlock)
                // Both slots are cleared and L is set to 3 before collecting, so a resume only
                // returns Unit. A collector of type gm.l0_2 makes the body throw its a instead of
                // collecting.
                N = null
                M = null
                L = 3
                if (collector is gm.l0_2) {
                    throw collector.a
                }
                val collected = guarded.q(collector, this)
                return if (collected == suspended) suspended else unit
            }
            // Kind 8: N is the store, Q the transform and M the caller's scope. The body queues
            // one message on the actor's channel through g and suspends on the ack until it
            // completes; the resumed result at label 1 is returned as the body's value.
            8 -> {
                val store = N as d1.a0_2<*>
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label == 1) {
                        u6.m_2.E(result)
                        return result
                    }
                    l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                } else {
                    u6.m_2.E(result)
                    val scope = M as kotlinx.coroutines.CoroutineScope
                    val ack = dm.z_2.a()
                    val current = store.h.i()
                    // The message carries the transform, the ack to complete, the state read at
                    // 568, and the caller's context from scope.coroutineContext.
                    val message = d1.l0_2(Q as kotlin.jvm.functions.Function2<Any?, Any?, Any?>, ack, current, scope.coroutineContext)
                    val actor = store.l
                    val offered = (actor.d as fm.e_2<Any?>).g(message)
                    // An fm.j_2 result ends the call with its own a, or with a new b1_2 carrying
                    // the closed-normally message when a is null. An fm.k_2 result reaches the
                    // "Check failed." call and null.
                    if (offered is fm.j_2) {
                        throw offered.a ?: com.google.android.exoplayer2.b1_2("Channel was closed normally")
                    }
                    if (offered !is fm.k_2) {
                        // Start the consumer when the first message is queued.
                        if (((actor.e as m3.h_2).b as AtomicInteger).getAndIncrement() == 0) {
                            // getAndIncrement returns the count before this message. The first
                            // message reads 0 and launches the w block in the scope actor.b; a
                            // second message reads 1 and launches nothing.
                            dm.z_2.q(actor.b as kotlinx.coroutines.CoroutineScope, null, null, androidx.lifecycle.w(actor, null, 10), 3)
                        }
                        L = 1
                        // The ack's n result is returned directly, so a suspension there suspends
                        // this body.
                        return ack.n(this)
                    }
                    l2.h_2.q("Check failed.")
                }
                return null
            }
            // Kind 9: N is the content, M the view model and Q the type string. A null contentId
            // is sent as an empty string. Only an oe.b_2 outcome changes content.item: it becomes
            // the mapped FeatureItem, or null when the detail is null. Any other outcome leaves
            // item as it was.
            9 -> {
                val content = N as FeatureContent
                val viewModel = M as dh.l_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    response = result
                } else {
                    u6.m_2.E(result)
                    val repository = viewModel.h
                    val contentId = content.contentId
                    val id = contentId ?: ""
                    val type = Q as String
                    val state = viewModel.l
                    L = 1
                    response = (repository.b as l4.a_2).p(state, id, type, this, false)
                    if (response == suspended) {
                        return suspended
                    }
                }
                val outcome = response as oe.c_2
                if (outcome is oe.b_2) {
                    val detail = outcome.a as bh.o_2?
                    content.item = if (detail != null) ModelExtensions.toFeatureItem(detail) else null
                }
                return Unit
            }
            // Kind 10: N is the page and Q the fragment, and with a null page the body returns at
            // once. Otherwise it calls t() on the fragment, keeps the fragment in M and builds the
            // list on Dispatchers.Default. It then hands the list and the fragment to a block
            // launched in the view lifecycle scope, so that work is cancelled with the fragment's
            // view lifecycle.
            10 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val fragment: androidx.fragment.app.m0_2
                val items: Any?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    fragment = M as DiscoverSeriesFragment
                    u6.m_2.E(result)
                    items = result
                } else {
                    u6.m_2.E(result)
                    val page = N ?: return Unit
                    val seriesFragment = Q as DiscoverSeriesFragment
                    seriesFragment.t()
                    M = seriesFragment
                    L = 1
                    // The page goes to the s_2 block with kind 5, run on Dispatchers.Default
                    // rather than on the caller's dispatcher.
                    items = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, com.obsalio.s_2(page, null, 5), this)
                    if (items == suspended) {
                        return suspended
                    }
                    fragment = seriesFragment
                }
                val list = items as List<*>
                val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                dm.z_2.q(
                    viewLifecycleOwner.lifecycleScope, null, null,
                    androidx.lifecycle.x_2(fragment, list, null, 6), 3
                )
                return Unit
            }
            // Kind 11: kinds 12, 25 and 26 below follow the same steps and differ only in block
            // number, argument order and binding type. N is the fragment and Q the item. With no
            // adapter in fragment.k nothing is loaded; otherwise the list is built on
            // Dispatchers.Default and given to the adapter. In both cases the binding's view c is
            // then set to GONE when the binding exists.
            11 -> {
                val fragment = N as MasterPageFragment
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val adapter: eh.d_2?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    adapter = M as eh.d_2
                    u6.m_2.E(result)
                    adapter.a(result as List<*>)
                } else {
                    u6.m_2.E(result)
                    adapter = fragment.k
                    if (adapter != null) {
                        val viewModel = fragment.t()
                        val item = Q
                        // The adapter is kept in M, so the label-1 resume passes the list to the
                        // same adapter even if fragment.k changed meanwhile.
                        M = adapter
                        L = 1
                        val items = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, androidx.lifecycle.x_2(viewModel, item, null, 9), this)
                        if (items == suspended) {
                            return suspended
                        }
                        adapter.a(items as List<*>)
                    }
                }
                val binding = fragment.b as lf.k0_2?
                if (binding != null) {
                    binding.c.visibility = View.GONE
                }
                return Unit
            }
            // Same steps as kind 11, with block kind 10 instead of 9.
            12 -> {
                val fragment = N as MasterPageFragment
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val adapter: eh.d_2?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    adapter = M as eh.d_2
                    u6.m_2.E(result)
                    adapter.a(result as List<*>)
                } else {
                    u6.m_2.E(result)
                    adapter = fragment.k
                    if (adapter != null) {
                        val viewModel = fragment.t()
                        val item = Q
                        M = adapter
                        L = 1
                        val items = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, androidx.lifecycle.x_2(viewModel, item, null, 10), this)
                        if (items == suspended) {
                            return suspended
                        }
                        adapter.a(items as List<*>)
                    }
                }
                val binding = fragment.b as lf.k0_2?
                if (binding != null) {
                    binding.c.visibility = View.GONE
                }
                return Unit
            }
            // Kind 13: M is the scope from create, N the collector and Q the flow, whose context
            // a, capacity b and overflow c set up a channel. The producer block hm.e_2 is started
            // with ATOMIC in a coroutine over that channel, in a context made by dm.z_2.r from the
            // scope and the flow's context. The collector is then fed from that coroutine.
            13 -> {
                val unit = Unit
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label == 1) {
                        u6.m_2.E(result)
                        return unit
                    }
                    l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                u6.m_2.E(result)
                val scope = M as kotlinx.coroutines.CoroutineScope
                val collector = N as kotlinx.coroutines.flow.FlowCollector<Any?>
                val flow = Q as hm.f_2<*>
                val context = flow.a
                val capacity = flow.b
                // A capacity of -3 becomes -2 for the channel, and any other value passes through;
                // for example, 64 stays 64.
                val bufferCapacity = if (capacity == -3) -2 else capacity
                val overflow = flow.c
                val start = dm.y_2.ATOMIC
                val producer = hm.e_2(flow, null, 0)
                val channel = x6.i_2.a(bufferCapacity, 4, overflow)
                val producerContext = dm.z_2.r(scope, context)
                val coroutine = fm.p_2(producerContext, channel)
                start.invoke(producer, coroutine, coroutine)
                L = 1
                val emitted = gm.f0_2.h(collector, coroutine, true, this)
                return if (emitted == suspended) suspended else unit
            }
            // Kind 14: hands the Uri in N and the InputEvent in Q to the manager held in M's a,
            // through K, and returns Unit once that call completes.
            14 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val manager = (M as i2.a_2).a
                    val uri = N as Uri
                    val event = Q as InputEvent
                    L = 1
                    if (manager.K(uri, event, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kinds 15 to 17 run the same steps: M is a LifecycleOwner, and e1.i receives it with
            // STARTED and an androidx.lifecycle.w block over N and Q. Only the block number
            // differs: 19, 20 or 21.
            15 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val owner = M as androidx.lifecycle.LifecycleOwner
                    val state = androidx.lifecycle.Lifecycle.State.STARTED
                    val block = androidx.lifecycle.w(N, Q, null, 19)
                    L = 1
                    if (androidx.lifecycle.e1.i(owner, state, block, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same as kind 15, with block number 20.
            16 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val owner = M as androidx.lifecycle.LifecycleOwner
                    val state = androidx.lifecycle.Lifecycle.State.STARTED
                    val block = androidx.lifecycle.w(N, Q, null, 20)
                    L = 1
                    if (androidx.lifecycle.e1.i(owner, state, block, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same as kind 15, with block number 21.
            17 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val owner = M as androidx.lifecycle.LifecycleOwner
                    val state = androidx.lifecycle.Lifecycle.State.STARTED
                    val block = androidx.lifecycle.w(N, Q, null, 21)
                    L = 1
                    if (androidx.lifecycle.e1.i(owner, state, block, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 18: M is the query, N the fragment and Q the filter. The body first suspends on
            // dm.z_2.g with 1000L. With an empty query it then launches LoadFilterContent for the
            // filter; otherwise it stores the query and the filter in the view model before
            // choosing what to launch.
            18 -> {
                val filter = Q as ue.k_2
                val query = M as String
                val fragment = N as DiscoverMainFragment
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    L = 1
                    if (dm.z_2.g(1000L, this) == suspended) {
                        return suspended
                    }
                }
                if (query.isEmpty()) {
                    val viewModel = fragment.t()
                    dm.z_2.q(
                        viewModel.viewModelScope, null, null,
                        LoadFilterContent(filter, viewModel, null), 3
                    )
                } else {
                    fragment.t().searchQuery = query
                    fragment.t().selectFilter(filter)
                    val viewModel = fragment.t()
                    // The query is read back from the view model rather than taken from the local,
                    // so the value the setter kept decides the branch. A null or empty value loads
                    // the selected filter instead of searching.
                    val currentQuery = viewModel.searchQuery
                    if (!currentQuery.isNullOrEmpty()) {
                        // The entries of ue.j_2 go to gl.j_2.Q with "," and FeatureMapper(6), and
                        // the result is passed to SearchContent.
                        val filterNames = gl.j_2.Q(ue.j_2.getEntries(), ",", null, null, FeatureMapper(6), 30)
                        dm.z_2.q(
                            viewModel.viewModelScope, null, null,
                            SearchContent(viewModel, filterNames, null), 3
                        )
                    } else {
                        val selected = viewModel.selectedFilter
                        dm.z_2.q(
                            viewModel.viewModelScope, null, null,
                            LoadFilterContent(selected, viewModel, null), 3
                        )
                    }
                }
                return Unit
            }
            // Kind 19: Q is the fragment. The body copies the history list and loads items on
            // Dispatchers.Default (label 1, history in M). It then builds the section from the
            // history copy on Dispatchers.Default (label 2, items in N), and finally updates or
            // reports the REMAINING adapter.
            19 -> {
                val fragment = Q as lh.q_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val items: List<*>
                val section: Any?
                if (label == 2) {
                    items = N as List<*>
                    u6.m_2.E(result)
                    section = result
                } else {
                    val history: List<*>
                    val loaded: Any?
                    if (label != 0) {
                        if (label != 1) {
                            l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        history = M as List<*>
                        u6.m_2.E(result)
                        loaded = result
                    } else {
                        u6.m_2.E(result)
                        // toList copies the source list, so later changes to that list during the
                        // loads don't affect the section built from this copy.
                        history = fragment.t().h.c.b.toList()
                        val viewModel = fragment.t()
                        M = history
                        L = 1
                        loaded = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, com.obsalio.s_2(viewModel, null, 6), this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    }
                    items = loaded as List<*>
                    fragment.t()
                    // History is dropped from M once the second call has received it, and N keeps
                    // the items for the label-2 resume.
                    M = null
                    N = items
                    L = 2
                    section = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, com.obsalio.s_2(history, null, 7), this)
                    if (section == suspended) {
                        return suspended
                    }
                }
                val sectionData = section as FeatureSection
                val position = el.d_2.REMAINING
                val adapter = fragment.K0(position)
                fragment.I0(position)
                // With no adapter and at least one item, H0 receives
                // NO_CONTENT_DATA_CONTINUE_WATCHING and the section; with an adapter, the items go
                // to c. No adapter and no items does neither.
                if (adapter == null && !items.isEmpty()) {
                    lh.q_2.H0(fragment, mh.g_2.NO_CONTENT_DATA_CONTINUE_WATCHING, sectionData)
                }
                if (adapter != null) {
                    adapter.c(items)
                }
                return Unit
            }
            // Kind 20: wraps a block over N and Q in h1.c_2 and hands it to the data store in M's
            // c through a. That result, or the value resumed at label 1, is the body's value.
            20 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label == 1) {
                        u6.m_2.E(result)
                        return result
                    }
                    l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                u6.m_2.E(result)
                val dataStore = (M as ob.c_2).c
                val edit = com.obsalio.b0_2(N, Q, null)
                L = 1
                return dataStore.a(h1.c_2(edit, null, 1), this)
            }
            // Kind 21: N is a holder and Q a source. The holder moves to M before the call, so the
            // resumed path can store the value from source.a into holder.a.
            21 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val holder: kotlin.jvm.internal.x_2<Any?>
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = M as kotlin.jvm.internal.x_2<Any?>
                    u6.m_2.E(result)
                    value = result
                } else {
                    u6.m_2.E(result)
                    holder = N as kotlin.jvm.internal.x_2<Any?>
                    val source = Q as p2.t_2
                    M = holder
                    L = 1
                    value = source.a(this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                holder.a = value
                return Unit
            }
            // Kind 22: runs the block in Q with the scope from M and completes the deferred in N.
            // A failure thrown by the first call and one surfacing on resume are both caught and
            // wrapped by fl.j_2, so the deferred is completed in either case.
            22 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val deferred: dm.h1_2
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deferred = M as dm.p_2<*>
                    outcome = try {
                        u6.m_2.E(result)
                        result
                    } catch (e: Throwable) {
                        fl.j_2(e)
                    }
                } else {
                    u6.m_2.E(result)
                    val scope = M as kotlinx.coroutines.CoroutineScope
                    deferred = N as dm.p_2<*>
                    val block = Q
                    outcome = try {
                        // M switches from the scope to the deferred before the block is invoked,
                        // so the label-1 resume can find the deferred.
                        M = deferred
                        L = 1
                        // If the block returns COROUTINE_SUSPENDED, the body suspends with L at 1,
                        // and the deferred is completed only when the body resumes.
                        val value = (block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (value == suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        fl.j_2(e)
                    }
                }
                // Complete the deferred with the block's value or its failure.
                val error = ve.b_2.a(outcome)
                // A null error completes the deferred with the value itself; otherwise the
                // deferred receives dm.r_2(false, error).
                if (error == null) {
                    deferred.K(outcome)
                } else {
                    deferred.K(dm.r_2(false, error))
                }
                return Unit
            }
            // Kind 23: like kinds 15 to 17, but uses the view lifecycle owner of the fragment in M
            // and a pe.b_2 block over N and Q.
            23 -> {
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                } else {
                    u6.m_2.E(result)
                    val viewLifecycleOwner = (M as we.f_2).getViewLifecycleOwner()
                    val state = androidx.lifecycle.Lifecycle.State.STARTED
                    val block = pe.b_2(N, Q, null, 1)
                    L = 1
                    if (androidx.lifecycle.e1.i(viewLifecycleOwner, state, block, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 24: runs the p2.e_2 block over N and Q in the context from M through dm.z_2.A.
            // The body returns that result, and on resume at label 1 it returns the resumed value
            // as is.
            24 -> {
                val label = L
                if (label != 0) {
                    if (label == 1) {
                        u6.m_2.E(result)
                        return result
                    }
                    l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                u6.m_2.E(result)
                val context = M as kotlin.coroutines.CoroutineContext
                val block = p2.e_2(N, Q, null, 3)
                L = 1
                return dm.z_2.A(context, block, this)
            }
            // Same steps as kind 11, with block kind 27 and a binding whose view b is hidden.
            25 -> {
                val fragment = N as sg.i_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val adapter: eh.d_2?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    adapter = M as eh.d_2
                    u6.m_2.E(result)
                    adapter.a(result as List<*>)
                } else {
                    u6.m_2.E(result)
                    adapter = fragment.k
                    if (adapter != null) {
                        val viewModel = fragment.t()
                        val item = Q
                        M = adapter
                        L = 1
                        val items = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, androidx.lifecycle.x_2(viewModel, item, null, 27), this)
                        if (items == suspended) {
                            return suspended
                        }
                        adapter.a(items as List<*>)
                    }
                }
                val binding = fragment.b as lf.d0_2?
                if (binding != null) {
                    binding.b.visibility = View.GONE
                }
                return Unit
            }
            // Same steps as kind 11, except that the block takes the item before the view model
            // and uses kind 28, and the binding's view b is hidden.
            26 -> {
                val fragment = N as ug.e_2
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val adapter: eh.d_2?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    adapter = M as eh.d_2
                    u6.m_2.E(result)
                    adapter.a(result as List<*>)
                } else {
                    u6.m_2.E(result)
                    adapter = fragment.k
                    if (adapter != null) {
                        val viewModel = fragment.t()
                        val item = Q
                        M = adapter
                        L = 1
                        val items = dm.z_2.A(kotlinx.coroutines.Dispatchers.Default, androidx.lifecycle.x_2(item, viewModel, null, 28), this)
                        if (items == suspended) {
                            return suspended
                        }
                        adapter.a(items as List<*>)
                    }
                }
                val binding = fragment.b as lf.t0_2?
                if (binding != null) {
                    binding.b.visibility = View.GONE
                }
                return Unit
            }
            else -> {
                // Kind 27, and any other H: M is the view model, N an optional id and Q the
                // callback. Unlike kind 9, a null id is passed on as null, the type comes from
                // uh.g_2.a and the final flag is true. The callback gets the mapped FeatureItem
                // for an oe.b_2 outcome with a non-null detail, and null in every other case.
                val viewModel = M as LiveStreamViewModel
                val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = L
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        l2.h_2.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    u6.m_2.E(result)
                    response = result
                } else {
                    u6.m_2.E(result)
                    val repository = viewModel.contentRepository
                    val id = N as String?
                    val type = uh.g_2.a.toString()
                    val state = viewModel.contentState
                    L = 1
                    response = (repository.b as l4.a_2).p(state, id, type, this, true)
                    if (response == suspended) {
                        return suspended
                    }
                }
                val outcome = response as oe.c_2
                val callback = Q as c2.g_2
                if (outcome is oe.b_2) {
                    val detail = outcome.a as bh.o_2?
                    callback.invoke(if (detail != null) ModelExtensions.toFeatureItem(detail) else null)
                } else {
                    callback.invoke(null)
                }
                return Unit
            }
        }
    }
}
