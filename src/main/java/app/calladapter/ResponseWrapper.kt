package app.calladapter

import java.util.concurrent.CompletableFuture
import retrofit2.Call

/** The future a call adapter returns for [call]; cancelling it cancels the call. */
class ResponseWrapper(val call: Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
