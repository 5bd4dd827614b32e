/*
 * Collects unrelated static helpers under an abstract base whose subclasses supply reflection,
 * view, lifecycle and messaging hooks. The largest group treats MTensor values as flat row-major
 * float arrays. It covers embedding lookup, 1-D convolution, bias addition, ReLU, max pooling,
 * flattening, transposes, concatenation, matrix products and softmax, and convolve's [batch,
 * length, channels] output is the layout that addInPlace, relu and maxPool read. Every tensor
 * helper checks CrashShieldHandler first and hands any Throwable to it, so failures return null or
 * leave the tensor as it is instead of throwing. The rest convert tri-state booleans, build
 * channels, map DTOs to UI models and run SQL statements and Room transactions.
 */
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

/**
 * Only onInit (a no-op) and isSupported (false) have defaults, so every subclass must implement
 * the remaining abstract members, while all helpers live in the companion and keep no state
 * between calls.
 */
abstract class TensorOps {

    open fun onInit() {}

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
            // Encodes three states in one byte: true gives 1, false gives 0 and null gives -1.
            return if (value != null) {
                if (!value) 0.toByte() else 1.toByte()
            } else {
                (-1).toByte()
            }
        }


        @JvmStatic
        fun byteToBoolean(value: Byte): Boolean? {
            // Inverts booleanToByte for 0 and 1, and any other byte, -1 included, gives null, so a
            // round trip keeps true, false and null.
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
        fun createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<Any?>? {
            // A capacity of -2 with SUSPEND gets a buffered channel of
            // Channel.CHANNEL_DEFAULT_CAPACITY, and with any other overflow policy it gets a
            // one-slot conflated channel that applies that policy.
            if (capacity == -2) {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    return BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                }
                return ConflatedBufferedChannel(1, onBufferOverflow)
            }
            // -1 is the conflated case named in the message, and it accepts only SUSPEND, which
            // becomes a one-slot DROP_OLDEST channel. Any other policy goes to
            // Checks.requireFailed, and null comes back if that call returns.
            if (capacity == -1) {
                if (onBufferOverflow == BufferOverflow.SUSPEND) return ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                val message = "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                Checks.requireFailed(message)
                return null
            }
            // Capacity 0 with SUSPEND gives a bufferless channel, and a dropping policy needs at
            // least one slot to drop from, so it gets capacity 1.
            if (capacity == 0) {
                return if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(0) else ConflatedBufferedChannel(1, onBufferOverflow)
            }
            // At Int.MAX_VALUE the overflow policy is ignored.
            if (capacity == Int.MAX_VALUE) return BufferedChannel(Int.MAX_VALUE)
            return if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(capacity) else ConflatedBufferedChannel(capacity, onBufferOverflow)
        }


        @JvmStatic
        fun throwSqlError(code: Int, message: String) {
            // Always throws. For example, code 5 with message "busy" produces "Error code: 5,
            // message: busy".
            val codeText = "Error code: $code"
            throw SQLException("$codeText, message: $message")
        }


        @JvmStatic
        fun mapDataLayer(dto: DataLayerDto): DataLayerUiModel {
            // Copies the fields by position, so this argument order must match DataLayerUiModel's
            // constructor parameters exactly.
            return DataLayerUiModel(
                dto.author, dto.authorType, dto.category1, dto.category2, dto.category3,
                dto.category4, dto.pageType, dto.subDom, dto.tag, dto.title, dto.url,
                dto.createdDate, dto.editor, dto.lastEditor, dto.modifiedDate, dto.newsId,
                dto.publishDate, dto.newsType, dto.webId,
            )
        }


        @JvmStatic
        fun mapDynamicFilter(response: DynamicFilterResponse): CastFilterRequest {
            // A response with null data still yields a CastFilterRequest, wrapping null.
            val data = response.data
            val filterData = if (data != null) {
                // Null lists stay null instead of becoming empty, and each nested item goes
                // through the matching HomeMappers extension, or through mapDataLayer for the data
                // layer.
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
                // The user metas are mapped independently of the widgets, so either list can be
                // null while the other is filled.
                val userMetas = data.userMetas?.map { UserMetasUiModel(it.metaKey, it.metaValue) }
                DynamicFilterDataUiModel(widgets, userMetas)
            } else {
                null
            }
            return CastFilterRequest(filterData)
        }


        @JvmStatic
        fun mapFilterType(type: CategoryType): DynamicFilterType {
            // Each listed category maps to the filter type of the same name, and any other
            // CategoryType falls back to ALL.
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


        @JvmStatic
        fun lookupEmbeddings(texts: Array<String>, table: MTensor): MTensor? {
            // When CrashShieldHandler reports TensorOps as crashing, the work is skipped. Any
            // Throwable below, including the !! on a null encoding, is reported and turns into
            // null.
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            return try {
                val textCount = texts.size
                val dim = table.shape[1]
                // The output has shape [textCount, 128, dim]. table is read as rows of dim floats,
                // one row per id.
                val output = MTensor(intArrayOf(textCount, 128, dim))
                val outputData = output.data
                val tableData = table.data

                for (textIndex in 0 until textCount) {
                    // The encoding must hold at least 128 ids, and each id must be below the
                    // table's row count, or arraycopy throws and the whole result becomes null.
                    val ids = TextFeatures.INSTANCE.encodeBytes(texts[textIndex])!!
                    for (position in 0 until 128) {
                        // Copies one whole table row of dim floats. Id 5 with dim 64 reads
                        // floats 320 to 383.
                        System.arraycopy(
                            tableData,
                            ids[position] * dim,
                            outputData,
                            (textIndex * 128 + position) * dim,
                            dim,
                        )
                    }
                }
                output
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
                null
            }
        }


        @JvmStatic
        fun formatCollection(items: Collection<Any?>): String {
            // An empty collection gives " }". Otherwise each item goes on its own line and
            // prependIndent adds four spaces to every line, blank ones included, so [1, 2] becomes
            // "    \n    1,\n    2\n    },".
            if (items.isEmpty()) return " }"
            return items.joinToString(separator = ",\n", prefix = "\n", postfix = "\n").prependIndent() + "},"
        }


        @JvmStatic
        fun softmax(tensor: MTensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return

            try {
                // Works in place on a [rows, columns] tensor and normalises each row separately,
                // and data beyond rows * columns is left alone.
                val shape = tensor.shape
                val rows = shape[0]
                val columns = shape[1]
                var sum: Float
                var start: Int
                var end: Int
                val data = tensor.data

                for (row in 0 until rows) {
                    start = row * columns
                    end = start + columns
                    // The first pass finds the row maximum. For the row [1, 2] the max is 2, the
                    // exponentials are about 0.368 and 1, the sum is 1.368 and the result is about
                    // [0.269, 0.731].
                    var max = Float.NEGATIVE_INFINITY
                    for (i in start until end) {
                        if (data[i] > max) max = data[i]
                    }

                    sum = 0f
                    for (i in start until end) {
                        // Subtracting the same max from every value in the row cancels out in the
                        // division below and keeps the exp arguments small.
                        data[i] = exp(data[i] - max).toFloat()
                        sum += data[i]
                    }
                    for (i in start until end) data[i] /= sum
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
            }
        }


        @JvmStatic
        fun executeStatement(sql: String, database: SupportSQLiteDatabase) {
            // The statement is closed on both paths. On failure, closeFinally(error) closes it and
            // attaches any close failure to error as suppressed, and then error is rethrown.
            val statement = database.compileStatement(sql)
            try {
                statement.execute()
            } catch (error: Throwable) {
                try {
                    throw error
                } finally {
                    statement.closeFinally(error)
                }
            }
            // Reached only after a successful execute.
            statement.closeFinally(null)
        }


        @JvmStatic
        fun matchesDestination(destinationId: Int, destination: NavDestination): Boolean {
            // The sequence starts at destination and follows parent until null, so the destination
            // itself and all its enclosing graphs are checked. For example, id 3 matches a
            // destination 7 whose parent graph has id 3.
            for (item in generateSequence(destination) { it.parent }) {
                if (item.id == destinationId) {
                    return true
                }
            }
            return false
        }


        @JvmStatic
        fun addInPlace(tensor: MTensor, bias: MTensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return

            try {
                // tensor is read as [batches, length, channels] and changed in place.
                val shape = tensor.shape
                val batches = shape[0]
                val length = shape[1]
                val channels = shape[2]
                val tensorData = tensor.data
                val biasData = bias.data
                for (batch in 0 until batches) {
                    for (position in 0 until length) {
                        // Adds bias's first shape[2] values to every innermost row of tensor, which
                        // is a broadcast over the first two axes. bias must hold at least shape[2]
                        // floats.
                        val offset = position * channels + batch * length * channels
                        for (channel in 0 until channels) {
                            tensorData[offset + channel] += biasData[channel]
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
            }
        }


        @JvmStatic
        @Throws(ParserException::class)
        fun checkState(message: String, condition: Boolean) {
            // Throws only when condition is false.
            if (!condition) {
                // The parser exception is created with the message and no cause.
                throw ParserException.createForMalformedContainer(message, null)
            }
        }


        @JvmStatic
        suspend fun executeInTransaction(
            database: RoomDatabase,
            block: suspend () -> Any?,
        ): Any? {
            // When Room is in compatibility mode, open and already inside a transaction on this
            // thread, block runs directly on the caller's thread.
            if (database.inCompatibilityMode() && database.isOpenInternal && database.inTransaction()) return block()
            // Kept so the executor thread can later rebuild the caller's context, minus its
            // dispatcher.
            val callerContext = coroutineContext
            // Without a dispatcher in the context, block also runs directly.
            if (callerContext[ContinuationInterceptor] == null) return block()
            val scopedBlock: suspend CoroutineScope.() -> Any? = { block() }
            // A TransactionElement exists only in a context that this method's executor path
            // built, so finding one means the call is nested inside such a context.
            val transactionElement = coroutineContext[TransactionElement]
            val dispatcher = transactionElement?.transactionDispatcher
            // When the context already carries a dispatcher through TransactionElement, block runs on it
            // instead of taking a new executor thread.
            if (dispatcher != null) return withContext(dispatcher, scopedBlock)
            // In all other cases the caller suspends until a transaction executor thread finishes
            // block. Cancelling the caller cancels this continuation.
            return suspendCancellableCoroutine { continuation ->
                try {
                    database.transactionExecutor.execute {
                        // The transaction runs on the executor's thread in a blocking coroutine
                        // whose dispatcher holds that thread; its result resumes the caller.
                        try {
                            // runBlocking without the caller's interceptor installs its own
                            // event-loop dispatcher on the executor thread. Capturing that
                            // dispatcher in TransactionElement is what lets a nested call dispatch
                            // back onto this thread.
                            runBlocking(callerContext.minusKey(ContinuationInterceptor)) {
                                val threadDispatcher = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
                                val element = TransactionElement(threadDispatcher)
                                val transactionContext = threadDispatcher + element
                                val context = transactionContext +
                                    database.suspendingTransactionId.asContextElement(System.identityHashCode(element))
                                continuation.resume(withContext(context, scopedBlock))
                            }
                        } catch (e: Throwable) {
                            // Any failure, from block or from runBlocking itself, cancels the
                            // caller with that Throwable, so it surfaces where the caller
                            // suspended.
                            continuation.cancel(e)
                        }
                    }
                } catch (e: RejectedExecutionException) {
                    // The executor refused the task, for example because it is shut down, and the
                    // caller gets an IllegalStateException that wraps the rejection.
                    continuation.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            e,
                        ),
                    )
                }
            }
        }


        @JvmStatic
        fun concatenate(tensors: Array<MTensor>): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            return try {
                // Joins the tensors along axis 1, taking the row count from the first one. An
                // empty array fails here and returns null. For example, [2, 3] and [2, 1] give [2,
                // 4].
                val rows = tensors[0].shape[0]
                var columns = 0
                for (tensor in tensors) {
                    columns += tensor.shape[1]
                }
                val output = MTensor(intArrayOf(rows, columns))
                val outputData = output.data
                for (row in 0 until rows) {
                    // In row 1 of that example, offset starts at 4, floats 3 to 5 of the first
                    // part fill 4 to 6, and float 1 of the second part fills 7.
                    var offset = row * columns
                    for (part in tensors) {
                        val partData = part.data
                        val partColumns = part.shape[1]
                        System.arraycopy(partData, row * partColumns, outputData, offset, partColumns)
                        offset += partColumns
                    }
                }
                output
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
                null
            }
        }


        @JvmStatic
        fun linear(input: MTensor, weights: MTensor, bias: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                // input's column count must equal weights.shape[0]. For example, input [2, 3],
                // weights [3, 4] and bias [4] give a [2, 4] output.
                val rows = input.shape[0]
                val columns = bias.shape[0]
                // The product has shape [rows, weights.shape[1]], and the bias length bias.shape[0]
                // must equal that column count. A null product throws here and is reported, giving
                // null.
                val output = matmul(input, weights)!!

                val biasData = bias.data
                val outputData = output.data
                // The same bias vector is added to every row of the product.
                for (row in 0 until rows) for (column in 0 until columns) {
                    outputData[row * columns + column] += biasData[column]
                }
                return output
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(error, TensorOps::class.java)
                return null
            }
        }


        @JvmStatic
        fun transpose3d(tensor: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                // Swaps the first and last axes, turning [n, p, r] into [r, p, n], so element (i,
                // j, k) moves to (k, j, i).
                val shape = tensor.shape
                val n = shape[0]
                val p = shape[1]
                val r = shape[2]
                val output = MTensor(intArrayOf(r, p, n))
                val inputData = tensor.data
                val outputData = output.data
                // For example, with n = 2, p = 3 and r = 4, element (1, 0, 2) is read at 1 * 12 +
                // 0 + 2 = 14 and written at 2 * 6 + 0 + 1 = 13.
                for (i in 0 until n) for (j in 0 until p) for (k in 0 until r) {
                    outputData[j * n + k * n * p + i] =
                        inputData[j * r + i * p * r + k]
                }
                return output
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
                return null
            }
        }


        @JvmStatic
        fun maxPool(tensor: MTensor, kernel: Int): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                val shape = tensor.shape
                val batches = shape[0]
                val length = shape[1]
                val channels = shape[2]
                // The windows have stride 1 and no padding, so length 5 with kernel 3 gives 3
                // output positions per channel.
                val outputLength = length - kernel + 1
                val output = MTensor(intArrayOf(batches, outputLength, channels))
                val inputData = tensor.data

                val outputData = output.data
                for (batch in 0 until batches) for (channel in 0 until channels) for (position in 0 until outputLength) {
                    val outputIndex = batch * outputLength * channels + position * channels + channel
                    val inputIndex = batch * length * channels + position * channels + channel
                    // Starting at negative infinity means any real input value in the window
                    // replaces it.
                    outputData[outputIndex] = Float.NEGATIVE_INFINITY
                    for (step in 0 until kernel) {
                        // step * channels moves the read index down one position inside the
                        // window at [batch][position + step][channel].
                        outputData[outputIndex] = Math.max(outputData[outputIndex], inputData[step * channels + inputIndex])
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
                return null
            }
        }


        @JvmStatic
        fun flatten(tensor: MTensor) {
            val crashing = CrashShieldHandler.isObjectCrashing(TensorOps::class.java)
            try {
                if (crashing) return
                val shape = tensor.shape
                // Tensors with zero or one axis are left as they are.
                if (1 >= shape.size) return
                val dims = shape.size
                var columns = 1
                // Every axis after the first is folded into one, so [2, 3, 4] becomes [2, 12].
                for (i in 1 until dims) {
                    columns *= tensor.shape[i]
                }
                val newShape = IntArray(2)
                val rows = tensor.shape[0]
                newShape[0] = rows
                newShape[1] = columns
                // reshape keeps the first rows * columns values in a new buffer of that size.
                tensor.reshape(newShape)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
            }
        }


        @JvmStatic
        fun relu(tensor: MTensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return
            try {
                val data = tensor.data
                // Works in place over the whole buffer. NaN stays NaN, because NaN < 0 is false.
                for (i in data.indices) {
                    if (data[i] < 0) {
                        data[i] = 0f
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
            }
        }


        @JvmStatic
        fun matmul(left: MTensor, right: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null
            try {
                // The inner size k comes from right.shape[0] and left's second dimension is never
                // read, so left is taken as m rows of k floats.
                val m = left.shape[0]
                val rightShape = right.shape
                val k = rightShape[0]
                val n = rightShape[1]
                val output = MTensor(intArrayOf(m, n))
                val leftData = left.data
                val rightData = right.data
                val outputData = output.data

                for (row in 0 until m) for (column in 0 until n) {
                    val index = row * n + column
                    outputData[index] = 0f
                    for (inner in 0 until k) {
                        // For example, with left [2, 3] and right [3, 2], output index 2 (row 1,
                        // column 0) sums left[3 + t] * right[t * 2] for t from 0 to 2.
                        outputData[index] = outputData[index] + (leftData[row * k + inner] * rightData[inner * n + column])
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
                return null
            }
        }


        /**
         * Compares two default values, also accepting [descriptor] wrapped in one pair of
         * surrounding parentheses.
         */
        @JvmStatic
        fun defaultValueEquals(descriptor: String, fieldDescriptor: String?): Boolean {
            // Equal strings match at once, and an empty descriptor that is not equal never
            // matches.
            if (descriptor == fieldDescriptor) return true
            if (descriptor.length == 0) return false
            var ch: Char
            var index = 0
            var u = 0
            var depth = 0
            var next: Int
            while (index < descriptor.length) {
                ch = descriptor[index]
                next = u + 1
                // The first character must be '(', or the result is false.
                if (u == 0 && ch != '(') {
                    return false
                }
                if (ch != '(') {
                    // A ')' that brings the depth back to 0 before the last character means the
                    // outer parentheses do not enclose the whole string, so "(a)(b)" or "(a)b" is
                    // rejected.
                    if (ch == ')' && --depth == 0 && u != descriptor.length - 1) {
                        return false
                    }
                } else {
                    depth++
                }
                index++
                u = next
            }
            // Only the outermost pair is removed before trimming, so "( abc )" matches "abc",
            // "((a))" matches "(a)", and unbalanced "(a" gives false.
            return if (depth == 0) {
                descriptor.substring(1, descriptor.length - 1).trim() == fieldDescriptor
            } else {
                false
            }
        }


        @JvmStatic
        fun convolve(input: MTensor, weights: MTensor): MTensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) return null

            return try {
                // Runs a 1-D convolution with stride 1 and no padding. input is [batches, length,
                // inChannels] and weights is [kernel, inChannels, outChannels], with
                // weights.shape[1] not read. For example, length 10 with kernel 3 gives 8 output
                // positions.
                val inputShape = input.shape
                val batches = inputShape[0]
                val length = inputShape[1]
                val inChannels = inputShape[2]
                val weightShape = weights.shape
                val kernel = weightShape[0]
                val outputLength = (length - kernel) + 1
                val outChannels = weightShape[2]
                val output = MTensor(intArrayOf(batches, outputLength, outChannels))
                val inputData = input.data
                val outputData = output.data
                val weightData = weights.data

                for (batch in 0 until batches) for (outChannel in 0 until outChannels) for (position in 0 until outputLength) {
                    // Sums input[batch][position + offset][inChannel] times
                    // weights[offset][inChannel][outChannel]. No bias is added here, and
                    // addInPlace takes a per-channel vector over this same output layout.
                    var sum = 0f
                    for (offset in 0 until kernel) {
                        for (inChannel in 0 until inChannels) {
                            sum = inputData[(offset + position) * inChannels + length * inChannels * batch + inChannel] * weightData[(offset * inChannels + inChannel) * outChannels + outChannel] + sum
                        }
                    }
                    outputData[position * outChannels + outputLength * outChannels * batch + outChannel] = sum
                }

                output
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
                null
            }
        }


        @JvmStatic
        fun transpose(tensor: MTensor): MTensor? {
            val crashing = CrashShieldHandler.isObjectCrashing(TensorOps::class.java)
            try {
                if (crashing) return null
                // Turns [rows, columns] into [columns, rows]. For example, with 2 rows and 3
                // columns, element (0, 2) moves from index 2 to index 2 * 2 + 0 = 4.
                val shape = tensor.shape
                val rows = shape[0]
                val columns = shape[1]
                val output = MTensor(intArrayOf(columns, rows))
                val inputData = tensor.data
                val outputData = output.data

                for (row in 0 until rows) for (column in 0 until columns) {
                    outputData[column * rows + row] = inputData[row * columns + column]
                }
                return output
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, TensorOps::class.java)
                return null
            }
        }
    }
}
