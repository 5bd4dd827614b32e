package app.pip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// Runs block repeatedly with the given pause until it returns false, the scope ends or the timeout expires.
fun CoroutineScope.TimeoutGuard(timeoutMillis: Long, block: suspend () -> Boolean, delay : Long): Job =
    launch {
        // Expiry cancels the job without failing the parent scope.
        withTimeout(timeoutMillis) {

            while (isActive) {

                try {

                    // Only an explicit false ends the loop early.
                    if (false == block()) {
                        return@withTimeout
                    }

                } catch (e: Exception) {

                    // A throwing run does not stop the loop.
                    e.printStackTrace()
                }

                kotlinx.coroutines.delay(delay)
            }
        }
    }
