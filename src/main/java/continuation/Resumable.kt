package continuation

/** Kotlin's Continuation under the name the coroutine start helpers use. */
typealias Resumable<T> = kotlin.coroutines.Continuation<T>
