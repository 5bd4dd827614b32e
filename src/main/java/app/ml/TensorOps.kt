@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ml

import android.database.SQLException
import androidx.navigation.NavDestination
import androidx.room.TransactionElement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.facebook.appevents.ml.MTensor
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.ParserException
import com.google.firebase.messaging.RemoteMessage
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.io.closeFinally
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.room.RoomDatabase
import app.content.CategoryType
import app.home.mapper.HomeMappers
import app.model2.ContainerUiModel
import app.model2.DataLayerUiModel
import app.model2.DynamicFilterDataUiModel
import app.model2.DynamicFilterType
import app.model2.CastFilterRequest
import app.model2.ContentInfoDto
import app.model2.SubtitleUiModel
import app.model2.UserMetasUiModel
import app.model2.WidgetDataUiModel
import checks.Checks
import selsano.view.features.home.data.dto.DataLayerDto
import selsano.view.features.home.data.dto.DynamicFilterResponse
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.math.exp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The tensor's dimensions, read through MTensor's per-axis getter. */
private val MTensor.shape: IntArray
    get() = IntArray(shapeSize) { getShape(it) }

abstract class TensorOps {

    open fun onInit() {}

    /**
     * Subclasses must override this to report support. The default is false.
     */
    open val isSupported: Boolean get() = false

    abstract fun startUp()

    abstract fun shutDown()

    abstract fun findMethod(source: Class<*>, query: Field): Method?

    abstract fun findConstructor(memberDelegator: Class<*>): Constructor<*>?

    abstract fun getPropertyNames(source: Class<*>): Array<String>?

    abstract fun computeOffset(view: View, params: ViewGroup.MarginLayoutParams): Int

    abstract fun getOrientation(): Int

    abstract fun animateProperty(value: Int, view: View): ViewPropertyAnimator

    abstract fun hasAnnotation(probe: Class<*>): Boolean

    abstract fun onError(error: Throwable)

    abstract fun onMessageReceived(message: RemoteMessage)

    companion object {

        const val MODE_NONE = 0

        const val FLAG_NONE = 0


        @JvmStatic
        fun booleanToByte(value: Boolean?): Byte {
            // Three states fit in one byte: false is 0, true is 1 and null is -1.
            return if (value != null) {
                if (!value) 0.toByte() else 1.toByte()
            } else {
                (-1).toByte()
            }
        }


        @JvmStatic
        fun byteToBoolean(value: Byte): Boolean? {
            // Every byte other than 0 or 1 decodes to null, so -1 round-trips back to null.
            return when (value) {
                0.toByte() -> java.lang.Boolean.FALSE
                1.toByte() -> java.lang.Boolean.TRUE
                else -> {
                    null
                }
            }
        }

        /**
         * Creates a [BufferedChannel] with the given capacity and buffer overflow behaviour.
         */
        @JvmStatic
        fun createChannel(source: Int = 0, minDisplay: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<Any?>? {
            // -2, -1, 0 and Int.MAX_VALUE are kotlinx's BUFFERED, CONFLATED, RENDEZVOUS and
            // UNLIMITED capacities. Any other value is used as the buffer size.
            if (source == -2) {
                if (minDisplay == BufferOverflow.SUSPEND) {
                    return BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                }
                return ConflatedBufferedChannel(1, minDisplay)
            }
            if (source == -1) {
                // CONFLATED only works with SUSPEND, which is turned into a one-slot DROP_OLDEST
                // buffer. For other modes, Checks.requireFailed is called and null is returned if
                // it returns.
                if (minDisplay == BufferOverflow.SUSPEND) return ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                val events = "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                Checks.requireFailed(events)
                return null
            }
            if (source == 0) {
                // A rendezvous channel cannot drop values, so a non-SUSPEND mode gets a
                // single-slot buffer instead.
                return if (minDisplay == BufferOverflow.SUSPEND) BufferedChannel(0) else ConflatedBufferedChannel(1, minDisplay)
            }
            if (source == Int.MAX_VALUE) return BufferedChannel(Int.MAX_VALUE)
            return if (minDisplay == BufferOverflow.SUSPEND) BufferedChannel(source) else ConflatedBufferedChannel(source, minDisplay)
        }


        @JvmStatic
        fun throwSqlError(errors: Int, handlers: String) {
            // The message reads "Error code: N, message: M". This method always throws.
            val interceptors = "Error code: $errors"
            throw SQLException("$interceptors, message: $handlers")
        }


        @JvmStatic
        fun mapDataLayer(dto: DataLayerDto): DataLayerUiModel {
            return DataLayerUiModel(
                dto.author, dto.authorType, dto.category1, dto.category2, dto.category3,
                dto.category4, dto.pageType, dto.subDom, dto.tag, dto.title, dto.url,
                dto.createdDate, dto.editor, dto.lastEditor, dto.modifiedDate, dto.newsId,
                dto.publishDate, dto.newsType, dto.webId,
            )
        }


        @JvmStatic
        fun mapDynamicFilter(response: DynamicFilterResponse): CastFilterRequest {
            val data = response.data
            // Missing data gives a model with null contents. Missing lists stay null rather than
            // becoming empty.
            val filterData = if (data != null) {
                val widgets = data.widgetData?.map { widget ->
                    WidgetDataUiModel(
                        widget.ancestors?.map { with(HomeMappers) { it.mapAncestor() } },
                        widget.contentType,
                        widget.dataLayer?.let { mapDataLayer(it) },
                        widget.description,
                        widget.duration,
                        widget.episodeNumber,
                        widget.files?.map { with(HomeMappers) { it.mapFile() } },
                        widget.formPages,
                        widget.hit,
                        widget.id,
                        widget.mediaFiles?.map { with(HomeMappers) { it.mapMediaFile() } },
                        widget.properties?.map { with(HomeMappers) { it.mapProperty() } },
                        widget.subtitles?.map { subtitle ->
                            SubtitleUiModel(subtitle.language, subtitle.file?.let { with(HomeMappers) { it.mapFile() } })
                        },
                        widget.seasonNumber,
                        widget.startDate,
                        widget.text,
                        widget.title,
                        widget.url,
                        widget.viewCount,
                        widget.logo?.let { ContentInfoDto(it.url) },
                        widget.container?.let {
                            ContainerUiModel(it.id, it.ixName, it.url, it.title, it.text, it.description)
                        },
                    )
                }
                val userMetas = data.userMetas?.map { UserMetasUiModel(it.metaKey, it.metaValue) }
                DynamicFilterDataUiModel(widgets, userMetas)
            } else {
                null
            }
            return CastFilterRequest(filterData)
        }


        @JvmStatic
        fun mapFilterType(type: CategoryType): DynamicFilterType {
            return when (type) {
                CategoryType.ALL -> DynamicFilterType.ALL
                CategoryType.EPISODES -> DynamicFilterType.EPISODES
                CategoryType.TRAILERS -> DynamicFilterType.TRAILERS
                CategoryType.SUMMARIES -> DynamicFilterType.SUMMARIES
                CategoryType.SHORTS -> DynamicFilterType.SHORTS
                CategoryType.SPECIAL_CLIPS -> DynamicFilterType.SPECIAL_CLIPS
                CategoryType.PHOTO_GALLERY -> DynamicFilterType.PHOTO_GALLERY
                CategoryType.CAST -> DynamicFilterType.CAST
                else -> DynamicFilterType.ALL
            }
        }


        // Builds a [texts, 128, dim] tensor in which dim is the table's second dimension. Each
        // text's first 128 encoded ids pick rows of the table. The encoding must yield at least
        // 128 ids, each below the table's row count; otherwise the copy throws and null is
        // returned.
        @JvmStatic
        fun lookupEmbeddings(onSuccess: Array<String>, failFast: MTensor): MTensor? {
            // All tensor helpers below do nothing, or return null, while TensorOps is listed in
            // CrashReporter.disabledClasses. Any throwable inside them is reported and swallowed
            // rather than propagated.
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            return try {
                val shape = onSuccess.size
                val results = failFast.shape[1]
                val node = MTensor(intArrayOf(shape, 128, results))
                val preference = node.data
                val message = failFast.data

                for (entry in 0 until shape) {
                    val tag = TextFeatures.INSTANCE.encodeBytes(onSuccess[entry])!!
                    for (token in 0 until 128) {
                        // Copies one whole table row of results floats. Id 5 with dim 64 reads
                        // floats 320 to 383.
                        System.arraycopy(
                            message,
                            tag[token] * results,
                            preference,
                            (entry * 128 + token) * results,
                            results,
                        )
                    }
                }
                node
            } catch (success: Throwable) {
                CrashShieldHandler.handleThrowable(success, TensorOps::class.java)
                null
            }
        }


        @JvmStatic
        fun formatCollection(graph: Collection<Any?>): String {
            // An empty collection yields only the closing brace. Otherwise each element goes on
            // its own line, indented, separated by commas, and the closing "}," follows on the
            // last line.
            if (graph.isEmpty()) return " }"
            return graph.joinToString(separator = ",\n", prefix = "\n", postfix = "\n").prependIndent() + "},"
        }


        @JvmStatic
        fun softmax(cause: MTensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return

            try {
                val subject = cause.shape
                val messageAttachments = subject[0]
                val resolveFor = subject[1]
                var event: Float
                var coroutineContext: Int
                var intent: Int
                val tensor = cause.data

                for (navigationItem in 0 until messageAttachments) {
                    // Each of the shape[0] rows is normalised on its own over shape[1] consecutive
                    // floats. A row [1, 2, 3] becomes about [0.09, 0.24, 0.67].
                    coroutineContext = navigationItem * resolveFor
                    intent = coroutineContext + resolveFor
                    var b = Float.NEGATIVE_INFINITY
                    for (layout in coroutineContext until intent) {
                        if (tensor[layout] > b) b = tensor[layout]
                    }

                    event = 0f
                    for (r1 in coroutineContext until intent) {
                        // Subtracting the same b from every value in the row cancels out in the
                        // division below and keeps the exp arguments small.
                        tensor[r1] = exp(tensor[r1] - b).toFloat()
                        event += tensor[r1]
                    }
                    for (r1 in coroutineContext until intent) tensor[r1] /= event
                }
            } catch (success: Throwable) {
                CrashShieldHandler.handleThrowable(success, TensorOps::class.java)
            }
        }


        @JvmStatic
        fun executeStatement(sql: String, reference: SupportSQLiteDatabase) {
            val timingMap = reference.compileStatement(sql)
            try {
                timingMap.execute()
            } catch (error: Throwable) {
                // Rethrowing from inside try/finally closes the statement, with the error passed
                // along, before the failure propagates. A successful run closes it below with
                // null.
                try {
                    throw error
                } finally {
                    timingMap.closeFinally(error)
                }
            }
            timingMap.closeFinally(null)
        }


        @JvmStatic
        fun matchesDestination(destinationId: Int, destination: NavDestination): Boolean {
            // Walks from destination up through its parents until one is null, matching the id at
            // any level.
            for (item in generateSequence(destination) { it.parent }) {
                if (item.id == destinationId) {
                    return true
                }
            }
            return false
        }


        @JvmStatic
        fun addInPlace(event: MTensor, data: MTensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return

            try {
                val usage = event.shape
                val platform = usage[0]
                val sharingUsageData = usage[1]
                val isProVersion = usage[2]
                val shortCode = event.data
                val dataLayer = data.data
                for (resolveFor in 0 until platform) {
                    for (addUsageData in 0 until sharingUsageData) {
                        // Adds data's first shape[2] values to every innermost row of event, which
                        // is a broadcast over the first two axes. data must hold at least shape[2]
                        // floats.
                        val cacheManager = addUsageData * isProVersion + resolveFor * sharingUsageData * isProVersion
                        for (binaryCachedContent in 0 until isProVersion) {
                            shortCode[cacheManager + binaryCachedContent] += dataLayer[binaryCachedContent]
                        }
                    }
                }
            } catch (success: Throwable) {
                CrashShieldHandler.handleThrowable(success, TensorOps::class.java)
            }
        }


        @JvmStatic
        @Throws(ParserException::class)
        fun checkState(ip: String, processEvent: Boolean) {
            // Throws only when processEvent is false.
            if (!processEvent) {
                throw ParserException.createForMalformedContainer(ip, null)
            }
        }


        @JvmStatic
        suspend fun executeInTransaction(
            logger: RoomDatabase,
            block: suspend () -> Any?,
        ): Any? {
            // A database in compatibility mode that is open and already in a transaction runs
            // block on the current thread without dispatching.
            if (logger.inCompatibilityMode() && logger.isOpenInternal && logger.inTransaction()) return block()
            val handler = coroutineContext
            // Without a dispatcher in the context, block also runs directly.
            if (handler[ContinuationInterceptor] == null) return block()
            val options: suspend CoroutineScope.() -> Any? = { block() }
            val manifest = coroutineContext[TransactionElement]
            val dispatcher = manifest?.transactionDispatcher
            // When the context already carries a dispatcher through TransactionElement, block runs on it
            // instead of taking a new executor thread.
            if (dispatcher != null) return withContext(dispatcher, options)
            return suspendCancellableCoroutine { success ->
                try {
                    logger.transactionExecutor.execute {
                        // The transaction runs on the executor's thread in a blocking coroutine
                        // whose dispatcher holds that thread; its result resumes the caller.
                        try {
                            runBlocking(handler.minusKey(ContinuationInterceptor)) {
                                val threadDispatcher = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
                                val element = TransactionElement(threadDispatcher)
                                val transactionContext = threadDispatcher + element
                                val context = transactionContext +
                                    logger.suspendingTransactionId.asContextElement(System.identityHashCode(element))
                                success.resume(withContext(context, options))
                            }
                        } catch (e: Throwable) {
                            success.cancel(e)
                        }
                    }
                } catch (`true`: RejectedExecutionException) {
                    success.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            `true`,
                        ),
                    )
                }
            }
        }


        @JvmStatic
        fun concatenate(context: Array<MTensor>): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            return try {
                val count = context[0].shape[0]
                var listener = 0
                for (response in context) {
                    listener += response.shape[1]
                }
                val backoff = MTensor(intArrayOf(count, listener))
                val l = backoff.data
                for (row in 0 until count) {
                    // Concatenates along the second axis. All parts must share the first part's
                    // row count. Shapes [2, 3] and [2, 4] give [2, 7], and row 1's output starts
                    // at offset 7.
                    var onFailure = row * listener
                    for (part in context) {
                        val tensor = part.data
                        val response = part.shape[1]
                        System.arraycopy(tensor, row * response, l, onFailure, response)
                        onFailure += response
                    }
                }
                backoff
            } catch (onError: Throwable) {
                CrashShieldHandler.handleThrowable(onError, TensorOps::class.java)
                null
            }
        }


        @JvmStatic
        fun linear(transform: MTensor, feature: MTensor, dto: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                val rows = transform.shape[0]
                val columns = dto.shape[0]
                // The product has shape [rows, feature.shape[1]], and the bias length dto.shape[0]
                // must equal that column count. A null product throws here and is reported, giving
                // null.
                val cause = matmul(transform, feature)!!

                val bias = dto.data
                val call = cause.data
                for (row in 0 until rows) for (column in 0 until columns) {
                    call[row * columns + column] += bias[column]
                }
                return cause
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(error, TensorOps::class.java)
                return null
            }
        }


        @JvmStatic
        fun transpose3d(operation: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                val manifest = operation.shape
                val navigationItem = manifest[0]
                val platform = manifest[1]
                val responseData = manifest[2]
                val registry = MTensor(intArrayOf(responseData, platform, navigationItem))
                val userInfo = operation.data
                val enable = registry.data
                for (dto2 in 0 until navigationItem) for (dto in 0 until platform) for (message in 0 until responseData) {
                    // Swaps the first and last axes: input element [i][j][k] of shape [n, p, r]
                    // lands at [k][j][i] of shape [r, p, n]. For example, shape [2, 3, 4] becomes
                    // [4, 3, 2].
                    enable[dto * navigationItem + message * navigationItem * platform + dto2] =
                        userInfo[dto * responseData + dto2 * platform * responseData + message]
                }
                return registry
            } catch (enable: Throwable) {
                CrashShieldHandler.handleThrowable(enable, TensorOps::class.java)
                return null
            }
        }


        @JvmStatic
        fun maxPool(operation: MTensor, kernel: Int): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                val counts = operation.shape
                val density = counts[0]
                val pagesQueued = counts[1]
                val operations = counts[2]
                // Stride-1 pooling with no padding. A length of 10 with a kernel of 3 gives 8
                // windows, and each window keeps its maximum per channel.
                val issues = pagesQueued - kernel + 1
                val logger = MTensor(intArrayOf(density, issues, operations))
                val cache = operation.data

                val userFlow = logger.data
                for (batch in 0 until density) for (channel in 0 until operations) for (position in 0 until issues) {
                    val contract = batch * issues * operations + position * operations + channel
                    val info = batch * pagesQueued * operations + position * operations + channel
                    userFlow[contract] = Float.NEGATIVE_INFINITY
                    for (step in 0 until kernel) {
                        // step * operations moves the read index down one position inside the
                        // window at [batch][position + step][channel].
                        userFlow[contract] = Math.max(userFlow[contract], cache[step * operations + info])
                    }
                }
                return logger
            } catch (userFlow: Throwable) {
                CrashShieldHandler.handleThrowable(userFlow, TensorOps::class.java)
                return null
            }
        }


        @JvmStatic
        fun flatten(context: MTensor) {
            val registry = CrashShieldHandler.isObjectCrashing(TensorOps::class.java)
            try {
                if (registry) return
                val canHandle = context.shape
                // Tensors with one dimension or none are left untouched.
                if (1 >= canHandle.size) return
                val userInfo = canHandle.size
                var enable = 1
                for (volume in 1 until userInfo) {
                    // [4, 3, 5] becomes [4, 15]. The element count is unchanged, so the copy keeps
                    // every value.
                    enable *= context.shape[volume]
                }
                val newShape = IntArray(2)
                val rows = context.shape[0]
                newShape[0] = rows
                newShape[1] = enable
                // reshape keeps the first rows * enable values in a new buffer of that size.
                context.reshape(newShape)
            } catch (userFlow: Throwable) {
                CrashShieldHandler.handleThrowable(userFlow, TensorOps::class.java)
            }
        }


        @JvmStatic
        fun relu(context: MTensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return
            try {
                val cacheKey = context.data
                for (intentSource in cacheKey.indices) {
                    if (cacheKey[intentSource] < 0) {
                        cacheKey[intentSource] = 0f
                    }
                }
            } catch (cacheKey: Throwable) {
                CrashShieldHandler.handleThrowable(cacheKey, TensorOps::class.java)
            }
        }


        @JvmStatic
        fun matmul(delegate: MTensor, operation: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                val onReceive = delegate.shape[0]
                val sharingUsageData = operation.shape
                // Computes [m, k] x [k, n]. k comes from the right operand's first dimension, so
                // the left operand must have exactly k columns.
                val map = sharingUsageData[0]
                val list = sharingUsageData[1]
                val reply = MTensor(intArrayOf(onReceive, list))
                val prevItem = delegate.data
                val success = operation.data
                val anyAsyncQueue = reply.data

                for (collectResult in 0 until onReceive) for (successResult in 0 until list) {
                    val result = collectResult * list + successResult
                    anyAsyncQueue[result] = 0f
                    for (inner in 0 until map) {
                        anyAsyncQueue[result] = anyAsyncQueue[result] + (prevItem[collectResult * map + inner] * success[inner * list + successResult])
                    }
                }
                return reply
            } catch (onRetry: Throwable) {
                CrashShieldHandler.handleThrowable(onRetry, TensorOps::class.java)
                return null
            }
        }


        /**
         * Compares two default values, also accepting [descriptor] wrapped in one pair of
         * surrounding parentheses.
         */
        @JvmStatic
        fun defaultValueEquals(descriptor: String, fieldDescriptor: String?): Boolean {
            // Equal strings match even when both are empty. A null fieldDescriptor only matches
            // through the final comparison, which is never true for a String.
            if (descriptor == fieldDescriptor) return true
            if (descriptor.length == 0) return false
            var td: Char
            var intent = 0
            var u = 0
            var ref = 0
            var next: Int
            while (intent < descriptor.length) {
                td = descriptor[intent]
                next = u + 1
                // The descriptor must start with '('. Any other first character is rejected
                // immediately.
                if (u == 0 && td != '(') {
                    return false
                }
                if (td != '(') {
                    // If the depth returns to zero before the last character, the outer
                    // parentheses do not wrap the whole string. "(a)(b)" is rejected here.
                    if (td == ')' && --ref == 0 && u != descriptor.length - 1) {
                        return false
                    }
                } else {
                    ref++
                }
                intent++
                u = next
            }
            // An unbalanced descriptor such as "((0)" fails. Otherwise the outer pair is stripped
            // and trimmed, so "( 0 )" matches "0".
            return if (ref == 0) {
                descriptor.substring(1, descriptor.length - 1).trim() == fieldDescriptor
            } else {
                false
            }
        }


        @JvmStatic
        fun convolve(creatable: MTensor, needs: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null

            return try {
                val shimBundle = creatable.shape
                val count = shimBundle[0]
                val instant = shimBundle[1]
                val binaryCache = shimBundle[2]
                val cache = needs.shape
                val cacheName = cache[0]
                // Valid convolution with stride 1 and no padding. A sequence of length 10 with a
                // kernel of 3 gives 8 output positions. A kernel longer than the sequence makes
                // this zero or negative.
                val attr = (instant - cacheName) + 1
                val attributes = cache[2]
                val size = MTensor(intArrayOf(count, attr, attributes))
                val superType = creatable.data
                val output = size.data
                val weight = needs.data

                for (requester in 0 until count) for (item in 0 until attributes) for (position in 0 until attr) {
                    var sum = 0f
                    for (offset in 0 until cacheName) {
                        for (struct in 0 until binaryCache) {
                            // The input is read as [batch][position + offset][inChannel] and the
                            // weights as [offset][inChannel][outChannel]. Weights must therefore
                            // hold kernel * inChannels * outChannels values, with outChannels
                            // taken from the weights' third dimension.
                            sum = superType[(offset + position) * binaryCache + instant * binaryCache * requester + struct] * weight[(offset * binaryCache + struct) * attributes + item] + sum
                        }
                    }
                    output[position * attributes + attr * attributes * requester + item] = sum
                }

                size
            } catch (superType: Throwable) {
                CrashShieldHandler.handleThrowable(superType, TensorOps::class.java)
                null
            }
        }


        @JvmStatic
        fun transpose(type: MTensor): MTensor? {
            val reporting = CrashShieldHandler.isObjectCrashing(TensorOps::class.java)
            try {
                if (reporting) return null
                val canHandle = type.shape
                val supportAccount = canHandle[0]
                val messageText = canHandle[1]
                val supportAnalytics = MTensor(intArrayOf(messageText, supportAccount))
                val source = type.data
                val first = supportAnalytics.data

                for (row in 0 until supportAccount) for (column in 0 until messageText) {
                    // Plain 2D transpose: [r, c] becomes [c, r].
                    first[column * supportAccount + row] = source[row * messageText + column]
                }
                return supportAnalytics
            } catch (supportAnalytics: Throwable) {
                CrashShieldHandler.handleThrowable(supportAnalytics, TensorOps::class.java)
                return null
            }
        }
    }
}
