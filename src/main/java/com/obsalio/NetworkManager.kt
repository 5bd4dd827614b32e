/*
 * Sends API requests either directly with a callback or through a priority queue, whose storable
 * entries are saved to the database and replayed at construction. Queued requests go out one at a
 * time: sendRequestFromQueue starts the head only with an API key, an open canSendRequest gate,
 * nothing in flight, and a session id unless the type is exempt. Each completion or failure passes
 * through deliverResponse, which calls sendRequestFromQueue again, so the queue drains itself.
 * Server errors and exceptions close the gate and start a retry timer with a growing delay; when
 * the timer or regained network reopens the gate, the timer stops and the queue resumes.
 */
package com.obsalio

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class NetworkManager {
    companion object {
        /**
         * Beyond this size only priority-0 requests are dropped; requests with any other priority
         * are still accepted.
         */
        private const val QUEUE_MAX_EVENT_LIMIT = 1000
        private const val DB_RETRY_TIMER_MULTIPLIER = 3
        /**
         * Retry delays run 1, 3, 9, 27 and 81 minutes; after that the multiplier is 243 and no new
         * timer starts until a queued request completes.
         */
        private const val DB_RETRY_TIMER_LIMIT_IN_MINUTES = 81
        private const val ONE_MINUTE_IN_SECONDS = 60L
    }

    private val context: Context = NMMainModule.getContext()
    private val persistenceAdapter: RoomPersistenceAdapter = NMSDKModule.getRoomPersistenceAdapter()
    private val nmApiInterface: NMApiInterface = NMNetworkModule.getNmApiInterface()
    private val stateManager = NMSDKModule.getStateManager()
    private val logger = NMSDKModule.getLogger()
    /**
     * Gate for queued sending: false after a 5xx, missing status code, send exception or network
     * loss, and true again from the retry timer or regained network.
     */
    internal val canSendRequest = MutableStateFlow(true)
    /**
     * Counts requests in flight, direct ones included; the queue starts a request only while this
     * is zero.
     */
    internal val ongoingRequestCount = AtomicInteger(0)
    /**
     * Ordered by RequestBase's natural ordering, so the head is whichever request that comparison
     * ranks first.
     */
    private val queue = PriorityBlockingQueue<RequestBase>()
    /**
     * Number of minutes for the next retry delay; reset to 1 each time a queued request completes.
     */
    private var schedulerTimeIntervalMultiplier = 1
    private var scheduler: ScheduledExecutorService? = null
    private val schedulerLock = Any()
    /**
     * Request types that may go out before a session id exists; matched with isInstance, so
     * subclasses count too.
     */
    private val requestsThatCanBeSendWithoutSessionId = listOf(RequestGeofenceEvent::class, RequestPushReceiveEvent::class, RequestPushDismissEvent::class, RequestAppConfig::class)

    /**
     * A timer tick only reopens the gate; the collector in init stops the timer and resumes
     * sending.
     */
    private val runnable = Runnable {
        canSendRequest.value = true
    }


    init {
        queueDatabaseRequestsIfAnyExists()

        // Once sending is allowed again, stop the retry timer and continue with the queue
        CoroutineScope(Dispatchers.Default).launch {
            // runningFold pairs each value with the previous one, starting from (true, true), so
            // only a false-to-true change resumes sending; StateFlow drops repeated equal values,
            // so a timer tick while already true does nothing.
            canSendRequest
                    .runningFold(Pair(true, true)) { previous, canSend -> Pair(previous.second, canSend) }
                    .collect { (couldSend, canSend) ->
                        if (!couldSend && canSend) {
                            stopRequestRetryProcessScheduler()
                            sendRequestFromQueue()
                        }
                    }
        }

        // Follow network availability
        CoroutineScope(Dispatchers.Default).launch {
            // A null availability leaves the gate unchanged.
            context.observeNetworkAvailability().collect { isAvailable ->
                if (isAvailable == true) {
                    canSendRequest.value = true
                } else if (isAvailable == false) {
                    canSendRequest.value = false
                }
            }
        }
    }

    /**
     * Direct path that skips the queue, the gate and the session check; without an API key it
     * fails at once with the no-API-key error.
     */
    fun sendRequest(requestBase: RequestBase, responseCallback: ResponseCallback?) {
        var currentApiKey = stateManager.getApiKey()

        if (currentApiKey != null && currentApiKey.isNotEmpty()) {
            startRequest(requestBase, responseCallback)
        } else {
            responseCallback?.onResponse(null, ObsalioError.noApiKeyInstance())
        }
    }

    /**
     * Removes the request from the queue and, if storable, from the database; resetting the
     * multiplier makes the next retry start at one minute again.
     */
    internal fun onQueueRequestCompleted(requestBase: RequestBase) {
        queue.remove(requestBase)

        if (requestBase.isStorable()) {
            persistenceAdapter.removeObject(requestBase)
        }

        schedulerTimeIntervalMultiplier = 1

    }

    fun saveRequestToDatabase(requestBase: RequestBase) {
        persistenceAdapter.saveObject(requestBase)
    }

    fun enqueueRequest(requestBase: RequestBase) {
        enqueueRequest(requestBase, false)
    }

    private fun enqueueRequest(requestBase: RequestBase, isRequestComesFromDatabase: Boolean) {
        if (queue.size > QUEUE_MAX_EVENT_LIMIT && requestBase.priority == 0) {
            logger.d("queue event limit was reached skip enqueue.")
            return
        }

        logger.d("enqueue request " + requestBase::class.simpleName)

        queue.offer(requestBase)
        // Replayed requests are already in the database, so only new storable ones are saved.
        if (requestBase.isStorable() && !isRequestComesFromDatabase) {
            persistenceAdapter.saveObject(requestBase)
        }
        // Only an item entering an empty queue triggers a send; later items wait for
        // deliverResponse or a reopened gate to call sendRequestFromQueue.
        if (queue.size == 1) {
            sendRequestFromQueue()
        }
    }

    internal fun sendRequestFromQueue() {
        val currentApiKey = stateManager.getApiKey()

        if (!currentApiKey.isNullOrEmpty()) {
            // peek leaves the head in place; only onQueueRequestCompleted removes it, so a request
            // on the retry path stays first.
            val nextRequest = queue.peek()
            nextRequest?.let {
                val sessionId = stateManager.getIdentifiers().sessionId
                val needsSessionId = doesRequestRequireSessionId(nextRequest)

                // A head that needs a session id when none exists holds back every request behind
                // it until a later call finds one.
                if (canSendRequest.value && (!sessionId.isNullOrEmpty() || !needsSessionId) && ongoingRequestCount.get() == 0) {
                    startRequest(nextRequest, null)
                }
            }
        }
    }

    private fun startRequest(requestBase: RequestBase, responseCallback: ResponseCallback?) {
        // Incremented first; the success, error and catch paths each decrement it.
        ongoingRequestCount.incrementAndGet()

        try {
            // Identifiers are filled at send time, so queued and replayed requests carry the
            // current state, and an empty session id is refreshed the same way.
            if (requestBase.identifiers == null) {
                requestBase.identifiers = stateManager.getIdentifiers()
            }

            if (requestBase.identifiers?.sessionId.isNullOrEmpty()) {
                requestBase.identifiers?.sessionId = stateManager.getIdentifiers().sessionId
            }

            val method = nmApiInterface.sendRequest(
                    stateManager.getBaseUrl() + requestBase.apiVersion + requestBase.path(),
                    stateManager.getHeadersMap(),
                    requestBase
            )

            method.enqueue(object : NMRetrofitCallback<ResponseBody?>(requestBase) {
                override fun handleResponseData(responseBase: ResponseBase) {
                    ongoingRequestCount.decrementAndGet()

                    // A null callback marks the queued path, so the request leaves the queue and
                    // the database here.
                    if (responseCallback == null) {
                        onQueueRequestCompleted(requestBase)
                    }

                    deliverResponse(requestBase, responseBase, null, responseCallback)
                }

                override fun handleError(error: ObsalioError, eCode: Int?) {
                    ongoingRequestCount.decrementAndGet()

                    // For queued requests and session init, a 5xx or missing code closes the gate
                    // and schedules a retry while the request stays queued; any other code, e.g.
                    // 404, is final and drops the request.
                    if (responseCallback == null || requestBase is RequestSessionInit) {
                        if (eCode in 500..599 || eCode == null) {
                            canSendRequest.value = false
                            scheduleRequestRetryProcess()
                        } else {
                            onQueueRequestCompleted(requestBase)
                            deliverResponse(requestBase, null, error, responseCallback)
                            // Returning here prevents a second deliverResponse below.
                            return
                        }
                    }

                    // On the retry path the error is still delivered, and the sendRequestFromQueue
                    // it triggers is blocked by the closed gate.
                    deliverResponse(requestBase, null, error, responseCallback)

                }
            })
        } catch (e: Exception) {
            ongoingRequestCount.decrementAndGet()
            logger.e(e.message)
            // Exceptions while building or enqueuing the call take the retry path without any
            // status code check.
            if (responseCallback == null || requestBase is RequestSessionInit) {
                canSendRequest.value = false
                scheduleRequestRetryProcess()
            }
            deliverResponse(requestBase, null, ObsalioError(e.message.toString()), responseCallback)
        }
    } // end startRequest

    private fun queueDatabaseRequestsIfAnyExists() {
        // Replayed user-identify requests get priority 999 and all other stored requests 10; all
        // are marked storable and enqueued without being saved again.
        persistenceAdapter.fetchObjects { savedObjects ->
            if (savedObjects != null) {
                for (savedObject in savedObjects) {
                    if (savedObject is RequestUserIdentify) {
                        savedObject.priority = 999
                        savedObject.setStorable(true)
                        enqueueRequest(savedObject, true)
                    } else if (savedObject is RequestBase) {
                        savedObject.priority = 10
                        savedObject.setStorable(true)
                        enqueueRequest(savedObject, true)
                    }
                }
            }
        }
    }

    private fun removeRequestFromDatabase(requestBase: RequestBase) {
        persistenceAdapter.removeObject(requestBase)
    }

    internal fun scheduleRequestRetryProcess() {
        if (schedulerTimeIntervalMultiplier > DB_RETRY_TIMER_LIMIT_IN_MINUTES) {
            return
        }

        // Uses the multiplier before it grows: a multiplier of 3 gives 180 seconds and leaves 9
        // for the next timer.
        val schedulerTimeInSeconds = schedulerTimeIntervalMultiplier * ONE_MINUTE_IN_SECONDS

        synchronized(schedulerLock) {
            // A live timer is kept as is, so repeated failures neither stack timers nor grow the
            // delay further.
            if (scheduler == null || scheduler!!.isShutdown) {
                schedulerTimeIntervalMultiplier *= DB_RETRY_TIMER_MULTIPLIER
                scheduler = Executors.newSingleThreadScheduledExecutor()

                try {
                    // Fixed-delay scheduling repeats, reopening the gate each period until
                    // stopRequestRetryProcessScheduler shuts it down.
                    scheduler?.scheduleWithFixedDelay(
                            runnable,
                            schedulerTimeInSeconds,
                            schedulerTimeInSeconds,
                            TimeUnit.SECONDS)

                    logger.d("Schedule timer with %d seconds for retry requests.", schedulerTimeInSeconds)
                } catch (e: Throwable) {
                    logger.e("Failed to schedule retry process: " + e.message)
                    // Clearing the field lets the next failure try again, with the multiplier
                    // already grown.
                    scheduler = null
                }
            }
        }
    }

    internal fun stopRequestRetryProcessScheduler() {
        synchronized(schedulerLock) {
            if (scheduler != null) {
                // shutdownNow also interrupts a running tick; clearing the field lets
                // scheduleRequestRetryProcess create a fresh timer.
                scheduler!!.shutdownNow()
                scheduler = null
                logger.d("Stop retry scheduler.")
            }
        }
    }

    /**
     * Starts as true; any match in the exempt list turns it false.
     */
    private fun doesRequestRequireSessionId(requestBase: RequestBase): Boolean {
        var requestRequireSessionId = true
        for (requestClass in requestsThatCanBeSendWithoutSessionId) {
            if (requestClass.isInstance(requestBase)) {
                requestRequireSessionId = false
            }
        }
        return requestRequireSessionId
    }

    internal fun deliverResponse(requestBase: RequestBase, responseBase: ResponseBase?, error: ObsalioError?, responseCallback: ResponseCallback?) {
        if (responseCallback != null) {
            // With a callback, only user-identify and session-init responses also reach the global
            // callbacks, and errors, whose response is null, do not; without a callback, the
            // global callbacks receive everything.
            if (responseBase is ResponseUserIdentify || responseBase is ResponseSessionInit) {
                NMSDKModule.getObsalioCallbacks().onNetworkResponse(requestBase, responseBase, error)
            }
            responseCallback.onResponse(responseBase, error)
        } else {
            NMSDKModule.getObsalioCallbacks().onNetworkResponse(requestBase, responseBase, error)
        }

        // Every delivery tries the next queued request, which keeps the queue draining.
        sendRequestFromQueue()
    }

}
