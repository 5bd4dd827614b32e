package androidx.room

import kotlinx.coroutines.CoroutineScope

class l_2(val invalidationTracker: InvalidationTracker, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        // Any kind other than 0 takes the second branch.
        if (kind == 0) {
            invalidationTracker.c.f()
        } else {
            invalidationTracker.a()
        }
    }
}
