package completion

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Completion callback of a Deferred that settles a future's completer (kind 1, Deferred as a
 * ListenableFuture): cancelled, failed with the error, or set to the deferred's value.
 */
class FutureCompletionHandler(
    val kind: Int,
    val completer: CallbackToFutureAdapter.Completer<Any?>,
    val deferred: Deferred<*>
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when {
            cause is CancellationException -> completer.setCancelled()
            cause != null -> completer.setException(cause)
            else -> completer.set(deferred.getCompleted())
        }
    }
}
